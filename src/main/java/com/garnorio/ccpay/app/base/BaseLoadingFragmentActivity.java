/*
 * Builds each screen as a FrameLayout. The content layout goes in first, then a full-size
 * LoadingView on top of it.
 */
package com.garnorio.ccpay.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garnorio.ccpay.res.ToastUtil;

/**
 * A CCPay screen whose content (getContentLayoutName()) shows under mLoadingView until it is
 * loaded. On create: initViews, initData, then loadContent.
 */
public abstract class BaseLoadingFragmentActivity extends Activity implements View.OnClickListener {

    protected Context mContext;
    public LoadingView mLoadingView;

    protected abstract String getContentLayoutName();

    public String getLayoutName() {
        return getContentLayoutName();
    }

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        FrameLayout frame = new FrameLayout(this);
        // Inflated against the frame so it gets frame layout params, but not attached by inflate;
        // it is added as the bottom child.
        frame.addView(LayoutInflater.from(this).inflate(ToastUtil.getResourceId(this, getLayoutName(), "layout"), frame, false));
        this.mLoadingView = new LoadingView(this);
        // Added second and MATCH_PARENT, so it covers all of the content. Being clickable, it
        // keeps taps from reaching the content until showContent hides it.
        frame.addView(this.mLoadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(frame);
        // The order matters: views first, then data, then loading. This lets loadContent use views
        // that initViews found.
        initViews();
        initData();
        loadContent(this.mContext);
    }

    protected void initData() {
    }

    protected void loadContent(Context context) {
    }

    /**
     * Resources are found by name through ToastUtil.getResourceId rather than through R constants.
     */
    public final int getViewId(String name) {
        return ToastUtil.getResourceId(this, name, "id");
    }

    public final int getColorId(String name) {
        return ToastUtil.getResourceId(this, name, "color");
    }

    @Override
    public void onClick(View view) {
    }

    protected void release() {
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs before the Activity's own teardown.
        release();
        super.onDestroy();
    }
}
