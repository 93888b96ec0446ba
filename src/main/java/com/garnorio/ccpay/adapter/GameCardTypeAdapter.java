/*
 * Lists game card types by name, using the same row layout and text id as GameCardListAdapter but
 * with GameCardTypeItem items and a GameCardTypeHolder.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GameCardTypeItem;
import com.garnorio.ccpay.res.ToastUtil;

import java.util.List;

public final class GameCardTypeAdapter extends BaseListAdapter {
    private int layoutId;
    private int typeId;

    public GameCardTypeAdapter(Context context, List list) {
        super(context, list);
        this.layoutId = ToastUtil.getResourceId(this.mContext, "layout_game_card_list_item", "layout");
        this.typeId = ToastUtil.getResourceId(this.mContext, "layout_game_card_type", "id");
    }

    @Override
    public final View createView(Context context, int position) {
        return AdapterUtils.inflate(context, this.layoutId);
    }

    @Override
    public final void bindView(Context context, int position, View view) {
        GameCardTypeHolder holder;
        // The holder is built on the first bind of a view and taken from its tag afterwards, so
        // findViewById runs once per row view.
        if (view.getTag() == null) {
            holder = new GameCardTypeHolder();
            view.setTag(holder);
            holder.nameView = (TextView) view.findViewById(this.typeId);
        } else {
            holder = (GameCardTypeHolder) view.getTag();
        }
        holder.nameView.setText(((GameCardTypeItem) this.mList.get(position)).name);
    }
}
