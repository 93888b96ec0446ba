package com.garnorio.ccpay.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnorio.ccpay.res.ToastUtil;

/**
 * A screen whose content (getContentLayoutName()) shows under a loading, empty or error state.
 * loadContent runs when the screen first shows.
 */
public abstract class BaseLoadingFragment extends BaseFragment {

    private TextView stateView;
    private boolean contentLoaded;

    protected abstract String getContentLayoutName();

    @Override
    protected String getLayoutName() {
        return getContentLayoutName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(super.onCreateView(inflater, frame, savedInstanceState));
        this.stateView = new TextView(activity);
        this.stateView.setId(ToastUtil.getResourceId(activity, "layout_state", "id"));
        this.stateView.setGravity(Gravity.CENTER);
        this.stateView.setBackgroundResource(ToastUtil.getResourceId(activity, "common_basic_bg", "color"));
        this.stateView.setTextColor(getResources().getColor(ToastUtil.getResourceId(activity, "common_gray_deep", "color")));
        this.stateView.setClickable(true);
        frame.addView(this.stateView, new FrameLayout.LayoutParams(-1, -1));
        showState("加载中...");
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.contentLoaded) {
            this.contentLoaded = true;
            loadContent(activity);
        }
    }

    protected void loadContent(Context context) {
    }

    private void showState(String text) {
        if (null != this.stateView) {
            this.stateView.setText(text);
            this.stateView.setVisibility(View.VISIBLE);
        }
    }

    public final void showContent() {
        if (null != this.stateView) {
            this.stateView.setVisibility(View.GONE);
        }
    }

    public final void showEmpty(String text) {
        showState(text);
    }

    public final void showError() {
        showState("加载失败,请稍后重试~");
    }
}
