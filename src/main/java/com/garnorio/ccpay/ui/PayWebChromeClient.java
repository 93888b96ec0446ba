/*
 * Routes a page's JS alert and confirm dialogs to the owning WebPageFragment.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A page's JS alert and confirm, shown by the fragment.
 */
final class PayWebChromeClient extends WebChromeClient {

    private final WebPageFragment owner;

    PayWebChromeClient(WebPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        this.owner.onJsAlert(message, result);
        // Returning true tells the WebView that the dialog is handled here. The owner must then
        // confirm or cancel the JsResult, or the page's script keeps waiting on it.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        this.owner.onJsConfirm(message, result);
        return true;
    }
}
