/*
 * Stacks a LoadingView over the screen's content in one FrameLayout and starts loadContent on the
 * first onResume only. showContent, showEmpty and showError switch that overlay between content, a
 * text notice and a fixed failure text.
 */
package com.garnorio.ccpay.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garnorio.ccpay.app.base.LoadingView;

/**
 * A screen whose content (getContentLayoutName()) shows under a loading, empty or error state.
 * loadContent runs when the screen first shows.
 */
public abstract class BaseLoadingFragment extends BaseFragment {

    private LoadingView stateView;
    private boolean contentLoaded;

    protected abstract String getContentLayoutName();

    @Override
    protected String getLayoutName() {
        // BaseFragment inflates the content layout through this name.
        return getContentLayoutName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(activity);
        // The frame is passed as the container, so the content gets its layout params from it.
        // BaseFragment does not attach the content, so it is added here, under the state view
        // added next.
        frame.addView(super.onCreateView(inflater, frame, savedInstanceState));
        this.stateView = new LoadingView(activity);
        frame.addView(this.stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives on the fragment, not on the view, so a recreated view does not load
        // again.
        if (!this.contentLoaded) {
            this.contentLoaded = true;
            loadContent(activity);
        }
    }

    protected void loadContent(Context context) {
    }

    public final void showContent() {
        // stateView exists only after onCreateView has run.
        this.stateView.showContent();
    }

    public final void showEmpty(String text) {
        this.stateView.showLoadFail(text);
    }

    public final void showError() {
        this.stateView.showLoadFail("加载失败,请稍后重试~");
    }
}
