/*
 * Exposes recharge, phone and QQ actions to page JavaScript under the name ccpayJs for a
 * WebPageFragment. Each @JavascriptInterface method posts a Runnable with runOnUiThread, because
 * WebView delivers these calls off the UI thread.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.js.CcpayJs;

final class CcpayJsBridge extends CcpayJs {

    WebPageFragment owner;

    CcpayJsBridge(final WebPageFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    @JavascriptInterface
    public final void toRecharge() {
        this.owner.runOnUiThread(new RechargeRunnable(this));
    }

    @Override
    @JavascriptInterface
    public final void callPhone(String number) {
        // The superclass callPhone runs first, on the calling thread, before the dial intent is
        // posted.
        super.callPhone(number);
        this.owner.runOnUiThread(new CallPhoneRunnable(this, number));
    }

    @Override
    @JavascriptInterface
    public final void contactQQ(String number) {
        this.owner.runOnUiThread(new ContactQqRunnable(this, number));
    }
}
