package com.garnorio.ccpay.js;

import android.webkit.JavascriptInterface;

/**
 * The JS API the CCPay pages call as "ccpayJs".
 */
public class CcpayJs {

    @JavascriptInterface
    public void toRecharge() {
    }

    @JavascriptInterface
    public void callPhone(String number) {
    }

    @JavascriptInterface
    public void contactQQ(String number) {
    }
}
