/*
 * Lists game cards by name in a row with one text view, caching that text view in a GameCardHolder
 * kept in the view's tag.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GameCardItem;
import com.garnorio.ccpay.res.ToastUtil;

import java.util.List;

public final class GameCardListAdapter extends BaseListAdapter {
    private int layoutId;
    private int typeId;

    public GameCardListAdapter(Context context, List list) {
        super(context, list);
        // Uses the same row layout and text id as GameCardTypeAdapter.
        this.layoutId = ToastUtil.getResourceId(this.mContext, "layout_game_card_list_item", "layout");
        this.typeId = ToastUtil.getResourceId(this.mContext, "layout_game_card_type", "id");
    }

    @Override
    public final View createView(Context context, int position) {
        return AdapterUtils.inflate(context, this.layoutId);
    }

    @Override
    public final void bindView(Context context, int position, View view) {
        GameCardHolder holder;
        // A null tag marks a newly inflated view; the lookup runs once and the holder is reused
        // when the row is recycled.
        if (view.getTag() == null) {
            holder = new GameCardHolder();
            view.setTag(holder);
            holder.nameView = (TextView) view.findViewById(this.typeId);
        } else {
            holder = (GameCardHolder) view.getTag();
        }
        holder.nameView.setText(((GameCardItem) this.mList.get(position)).name);
    }
}
