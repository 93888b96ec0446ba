/*
 * Listener that a pay screen reports to: a numeric result, a back request and completion.
 */
package com.garnorio.ccpay.ui;

public interface PayCallback {

    void onPayResult(int payResult);

    void onBackPressed();

    void onPaymentDone();
}
