/*
 * Base for CCPay screens. onAttach keeps the host activity, and onCreateView looks up the layout
 * id from getLayoutName() and passes the inflated root to initView. onResume calls the
 * onFragmentResume hook. A main-looper handler runs postDelayed work, and onDestroyView clears
 * that handler before releaseViews, so no delayed runnable outlives the views.
 */
package com.garnorio.ccpay.ui.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.ccpay.res.ToastUtil;

/**
 * A CCPay screen: inflates the layout named by getLayoutName() and hands it to initView.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract String getLayoutName();

    protected abstract void initView(View root);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookup uses activity, so onAttach must have run. The root is not attached here; the
        // container only supplies its layout params.
        View root = inflater.inflate(ToastUtil.getResourceId(activity, getLayoutName(), "layout"), container, false);
        initView(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        releaseViews();
        super.onDestroyView();
    }

    protected void onFragmentResume() {
    }

    protected void releaseViews() {
    }

    @Override
    public void onClick(View v) {
    }

    public final void runOnUiThread(Runnable runnable) {
        // Needs activity, which stays null until onAttach.
        activity.runOnUiThread(runnable);
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** True once the screen or its views are going. */
    public final boolean isFinishing() {
        return activity == null || activity.isFinishing() || getView() == null;
    }

    /** Handles the back key; false lets the host handle it. */
    public boolean onBackPressed() {
        return false;
    }
}
