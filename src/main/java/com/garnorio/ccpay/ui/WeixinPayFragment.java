package com.garnorio.ccpay.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 微信客户端支付
 */
public final class WeixinPayFragment extends WebPageFragment {

    PayCallback listener;

    public WeixinPayFragment() {
        super();
    }

    @Override
    protected final String getLayoutName() {
        return "fragment_weixin_pay";
    }


    @Override
    public final void setUrl(String url) {
        super.setUrl(url);
    }

    @Override
    protected final void initView(View root) {
        super.initView(root);
        // Runs after super.initView so webView exists. The page then sees both ccpayJs and
        // weixinPayListener.
        addJavascriptInterface(new WeixinPayListener(this), "weixinPayListener");
    }

    @Override
    public final boolean handleUrl(String url) {
        boolean handled = false;
        // Other URLs, and a null URL, return false and load in the WebView as usual.
        if (null != url && url.startsWith("weixin://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
                postDelayed(new WeixinPayCheckRunnable(this), 1000L);
            } catch (ActivityNotFoundException e) {
                // No WeChat here: the pay fails as the page's own failure result (201) does.
                new WeixinPayListener(this).payResult(201);
            }
            handled = true;
        }
        return handled;
    }


    /**
     * Left empty, so page completion here does not call showContent as the base class does.
     */
    @Override
    public final void onPageLoaded() {
    }


    public final void setListener(PayCallback listener) {
        this.listener = listener;
    }

    @Override
    protected final void releaseWebPage() {
        super.releaseWebPage();
        this.listener = null;
    }


}
