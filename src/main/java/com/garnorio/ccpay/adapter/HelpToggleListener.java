/*
 * Expands or collapses one help row. The content view's current visibility decides the direction,
 * and the divider, content and arrow image are switched together. The adapter is held only for its
 * context when resolving drawables.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.res.ToastUtil;

final class HelpToggleListener implements View.OnClickListener {

    private HelpAdapter adapter;
    /**
     * The holder of the row this listener was created for in HelpAdapter.bindView.
     */
    private final HelpViewHolder holder;

    HelpToggleListener(HelpAdapter adapter, HelpViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // VISIBLE collapses the row and shows the bottom arrow. GONE or INVISIBLE expands it and
        // shows the top arrow, starting from the collapsed state bindView sets.
        if (holder.content.getVisibility() == View.VISIBLE) {
            holder.line.setVisibility(View.GONE);
            holder.content.setVisibility(View.GONE);
            holder.arrow.setImageResource(ToastUtil.getResourceId(adapter.mContext, "lion_arrow_bottom_gray", "drawable"));
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(ToastUtil.getResourceId(adapter.mContext, "lion_arrow_top_gray", "drawable"));
        }
    }
}
