// Part of the CCPay sign-in and billing stand-in (see CCPaySdk).
package com.garnorio.ccpay.sdk;

public interface OnPayListener {
    void onPayResult(int status, String tn, String amount);
}
