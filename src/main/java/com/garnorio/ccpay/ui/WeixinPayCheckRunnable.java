package com.garnorio.ccpay.ui;

/**
 * Runs after WeChat was opened: tells the listener that the payment step is done.
 */
final class WeixinPayCheckRunnable implements Runnable {

    private final WeixinPayFragment fragment;

    WeixinPayCheckRunnable(WeixinPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (null != this.fragment.listener) {
            this.fragment.listener.onPaymentDone();
        }
    }
}
