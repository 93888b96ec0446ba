package com.garnorio.ccpay.ui;

import android.webkit.JavascriptInterface;

/**
 * The pay page's JS object "weixinPayListener": the pay result, handled on the UI thread.
 */
final class WeixinPayListener {

    final WeixinPayFragment fragment;

    WeixinPayListener(WeixinPayFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void payResult(int result) {
        this.fragment.runOnUiThread(new PayResultRunnable(this, result));
    }
}
