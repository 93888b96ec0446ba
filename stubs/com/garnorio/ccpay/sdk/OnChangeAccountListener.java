// Part of the CCPay sign-in and billing stand-in (see CCPaySdk).
package com.garnorio.ccpay.sdk;

public interface OnChangeAccountListener extends OnLoginCallBack {
}
