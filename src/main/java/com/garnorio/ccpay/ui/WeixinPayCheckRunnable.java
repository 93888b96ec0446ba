package com.garnorio.ccpay.ui;

/**
 * Runs after WeChat was opened: marks the page finished, so that it shows when the user comes
 * back, and tells the listener that the payment step is done.
 */
final class WeixinPayCheckRunnable implements Runnable {

    private final WeixinPayFragment fragment;

    WeixinPayCheckRunnable(WeixinPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.markFinished();
        if (null != this.fragment.listener) {
            this.fragment.listener.onPaymentDone();
        }
    }
}
