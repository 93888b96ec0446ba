/*
 * Opens recharge with AdapterUtils.openRecharge, passing the activity of the web page behind the
 * bridge. It is posted to the UI thread by CcpayJsBridge.toRecharge.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.adapter.AdapterUtils;

final class RechargeRunnable implements Runnable {

    private CcpayJsBridge owner;

    RechargeRunnable(final CcpayJsBridge owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdapterUtils.openRecharge(this.owner.owner.activity);
    }
}
