/*
 * Delivers a payment result code to the PayCallback of the fragment reached through the
 * WeixinPayListener owner.
 */
package com.garnorio.ccpay.ui;

/**
 * 处理支付结果
 */
final class PayResultRunnable implements Runnable {

    private final int payResult;
    private WeixinPayListener owner;

    PayResultRunnable(final WeixinPayListener owner, final int payResult) {
        this.owner = owner;
        this.payResult = payResult;
    }

    @Override
    public final void run() {
        // For codes 203 and 201, onBackPressed is called before onPayResult; other codes get only
        // onPayResult. The listener is checked each time because releaseWebPage nulls it.
        if ((203 == this.payResult || 201 == this.payResult)
                && null != this.owner.fragment.listener) {
            this.owner.fragment.listener.onBackPressed();
        }
        if (null != this.owner.fragment.listener) {
            this.owner.fragment.listener.onPayResult(this.payResult);
        }
    }
}
