/*
 * WebViewClient for WebPageFragment. It reports page completion to onPageLoaded and lets the
 * fragment claim navigations through handleUrl.
 */
package com.garnorio.ccpay.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PayWebViewClient extends WebViewClient {

    private WebPageFragment owner;

    PayWebViewClient(final WebPageFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // WeixinPayFragment overrides onPageLoaded with an empty body, so there this shows
        // nothing.
        this.owner.onPageLoaded();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Every loaded resource triggers a new layout pass of the WebView.
        view.requestLayout();
        WebPageFragment.getResourceLoadListener();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.owner.handleUrl(url) || super.shouldOverrideUrlLoading(view, url);
    }
}
