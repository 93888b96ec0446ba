/*
 * A header tap flips adapter.sortByTime, relabels and selects the order view to match, and then
 * reports the new order to the listener.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Switches the comments between floor and time order.
 */
final class SortClickListener implements View.OnClickListener {
    private final CommunityCommentAdapter adapter;
    private final TextView orderView;

    SortClickListener(CommunityCommentAdapter adapter, TextView orderView) {
        this.adapter = adapter;
        this.orderView = orderView;
    }

    @Override
    public void onClick(View v) {
        // The flag lives on the adapter, so other code reading it sees the current order. It flips
        // on each tap, so two taps return to floor order.
        adapter.sortByTime = !adapter.sortByTime;
        orderView.setText(adapter.sortByTime ? "按时间排序" : "按楼层排序");
        orderView.setSelected(adapter.sortByTime);
        // With no listener set, only the label and the selected state change.
        if (adapter.listener != null) {
            adapter.listener.onSortChanged(adapter.sortByTime);
        }
    }
}
