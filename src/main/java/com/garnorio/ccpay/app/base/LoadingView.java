/*
 * A full-cover TextView that doubles as the loading and failure state of a screen. It starts
 * visible with the loading text; showContent hides it and showLoadFail brings it back with a
 * message.
 */
package com.garnorio.ccpay.app.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.res.ToastUtil;

/**
 * Covers a screen's content while it loads ("加载中..."), or tells why it cannot show.
 */
public class LoadingView extends TextView {

    public LoadingView(Context context) {
        super(context);
        // The id is found by name, so other code can look up the view as layout_state.
        setId(ToastUtil.getResourceId(context, "layout_state", "id"));
        setGravity(Gravity.CENTER);
        setBackgroundResource(ToastUtil.getResourceId(context, "common_basic_bg", "color"));
        setTextColor(getResources().getColor(ToastUtil.getResourceId(context, "common_gray_deep", "color")));
        // Consumes taps while visible, so the content below gets none.
        setClickable(true);
        showLoadFail("加载中...");
    }

    /**
     * Sets the text and shows the view. The constructor also uses it to show the initial loading
     * text.
     */
    public final void showLoadFail(String message) {
        setText(message);
        setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the view from layout and reveals the content. The text stays until the next
     * showLoadFail.
     */
    public final void showContent() {
        setVisibility(View.GONE);
    }
}
