// Part of the CCPay sign-in and billing stand-in (see CCPaySdk).
package com.garnorio.ccpay.sdk;

public interface OnLoginCallBack {
    void onLoginSuccess(String uid, String token, String userName);

    void onLoginFail();

    void onLoginCancel();
}
