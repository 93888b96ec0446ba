/*
 * Hosts a WebView. initView finds it by resource name, enables JavaScript, installs
 * PayWebViewClient and PayWebChromeClient, and registers CcpayJsBridge as ccpayJs. loadContent
 * loads the URL given to setUrl, page completion calls onPageLoaded to show content, and back
 * presses walk the WebView history before reaching the base class. JavaScript alerts and confirms
 * share one WebDialog. Subclasses such as WeixinPayFragment override handleUrl, onPageLoaded and
 * releaseWebPage.
 */
package com.garnorio.ccpay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garnorio.ccpay.adapter.ResourceLoadListener;
import com.garnorio.ccpay.dialog.WebDialog;
import com.garnorio.ccpay.res.DeviceInfo;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.ui.base.BaseWebFragment;

/**
 * 页面内容
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebPageFragment extends BaseWebFragment {

    /**
     * Set only by markFinished. Once true, each resume shows the content view again.
     */
    private boolean finishedFlag;
    /** 页面 */
    private String url;
    /**
     * At most one dialog is held; null when none is shown.
     */
    private WebDialog webDialog;
    private WebView webView;
    private WebSettings webSettings;

    public WebPageFragment() {
        super();
    }

    // 资源加载监听未设置，始终为 null
    static ResourceLoadListener getResourceLoadListener() {
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "layout_webview";
    }

    @Override
    protected final String getContentLayoutName() {
        return "layout_webview";
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView(View root) {
        // The WebView's id has the same name as the layout.
        this.webView = (WebView) root.findViewById(ToastUtil.getResourceId(activity, "layout_webview", "id"));

        this.webSettings = this.webView.getSettings();
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setLoadsImagesAutomatically(true);
        this.webSettings.setBlockNetworkImage(false);
        this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        this.webView.setWebViewClient(new PayWebViewClient(this));
        this.webView.setWebChromeClient(new PayWebChromeClient(this));
        // On API levels 11 to 18, this removes the searchBoxJavaBridge_ interface that the
        // platform adds to the WebView.
        if (DeviceInfo.getInstance(activity).sdkVersion >= Build.VERSION_CODES.HONEYCOMB &&
                DeviceInfo.getInstance(activity).sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // Goes through addJavascriptInterface below, which skips a null webView; here webView has
        // just been set.
        addJavascriptInterface(new CcpayJsBridge(this), "ccpayJs");
    }

    /**
     * The dialog gets no button listeners and the result is confirmed at once, so the page's
     * alert() returns before the user reacts.
     */
    public final void onJsAlert(String msg, JsResult result) {
        showWebDialog("提示", msg, null, null);
        result.confirm();
    }

    public final void onJsConfirm(String msg, JsResult result) {
        // Only the buttons answer the result, each through its listener, which also dismisses the
        // dialog. showWebDialog makes the dialog non-cancelable.
        showWebDialog("提示", msg, new JsConfirmListener(this, result), new JsCancelListener(this, result));
    }

    public void onPageLoaded() {
        showContent();
    }

    public final void addJavascriptInterface(Object interfaceObject, String interfaceName) {
        if (null != this.webView) {
            this.webView.addJavascriptInterface(interfaceObject, interfaceName);
        }
    }

    /**
     * Returning true makes PayWebViewClient keep the WebView from loading the URL.
     */
    public boolean handleUrl(String url) {
        return false;
    }

    @Override
    protected final void onFragmentResume() {
        super.onFragmentResume();
        if (this.finishedFlag) {
            showContent();
        }
    }

    @Override
    protected final void loadContent(Context context) {
        // With no url set, nothing loads, so onPageLoaded and its showContent are not reached this
        // way.
        if (null != this.url) {
            this.webView.loadUrl(this.url);
        }
    }

    @Override
    public final boolean onBackPressed() {
        boolean handled = false;
        // For example, after one followed link, the first back press returns to the first page and
        // the next goes to the base class.
        if (null != this.webView && this.webView.canGoBack()) {
            this.webView.goBack();
            handled = true;
        }
        if (!handled) {
            handled = super.onBackPressed();
        }
        return handled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public final void markFinished() {
        this.finishedFlag = true;
    }

    private void showWebDialog(String title,
                               String message, View.OnClickListener positiveListener,
                               View.OnClickListener negativeListener) {
        // Any dialog already showing is dismissed first, so the null check always passes and the
        // newest message replaces the old one.
        dismissWebDialog();
        if (null == this.webDialog) {
            this.webDialog = new WebDialog(this.activity);
            this.webDialog.setTitle(title);
            this.webDialog.setMessage(message);
            this.webDialog.setOnConfirmListener(positiveListener);
            this.webDialog.setOnCancelClickListener(negativeListener);
            this.webDialog.setCancelable(false);
            this.webDialog.show();
        }
    }

    public final void dismissWebDialog() {
        if (null != this.webDialog) {
            this.webDialog.dismiss();
            this.webDialog = null;
        }
    }


    @Override
    protected void releaseWebPage() {
        // url is cleared as well, so loadContent loads nothing afterwards and
        // addJavascriptInterface skips the call.
        dismissWebDialog();
        this.webView = null;
        this.webSettings = null;
        this.url = null;
    }


}
