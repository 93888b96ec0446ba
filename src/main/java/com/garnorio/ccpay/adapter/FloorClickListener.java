/*
 * Forwards a tap on a floor's text to FloorAdapter's listener with the floor's id, user id and
 * user name.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.CommunityFloorItem;

/**
 * Tapping a floor's text hands the floor to the adapter's listener.
 */
final class FloorClickListener implements View.OnClickListener {
    private final FloorAdapter adapter;
    private final CommunityFloorItem item;

    FloorClickListener(FloorAdapter adapter, CommunityFloorItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter at tap time, so one set after binding still takes
        // effect. With none set, the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onSpanClick(item.id, item.userId, item.userName);
        }
    }
}
