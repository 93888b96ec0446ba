/*
 * Lists SystemMessageItem entries as rows of title, description and time. Resource ids are
 * resolved once in the constructor, and the row views are cached in a MessageViewHolder stored in
 * each row's tag. Each row's click goes to a MessageClickListener holding that row's item.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SystemMessageItem;
import com.garnorio.ccpay.res.ToastUtil;

import java.util.List;

/**
 * 系统消息
 */
public final class SystemMessageAdapter extends BaseListAdapter {

    private int itemLayoutId, titleId, descId, timeId;

    public SystemMessageAdapter(Context context, List list) {
        super(context, list);
        itemLayoutId = ToastUtil.getResourceId(mContext, "fragment_system_msg_item", "layout");
        titleId = ToastUtil.getResourceId(mContext, "fragment_system_msg_item_title", "id");
        descId = ToastUtil.getResourceId(mContext, "fragment_system_msg_item_desc", "id");
        timeId = ToastUtil.getResourceId(mContext, "fragment_system_msg_item_time", "id");
    }


    @Override
    public View createView(Context context, int position) {
        return AdapterUtils.inflate(context, itemLayoutId);
    }

    @Override
    public void bindView(Context context, final int position, View convertView) {
        // The position indexes mList directly, so every element must be a SystemMessageItem.
        final SystemMessageItem item = (SystemMessageItem) mList.get(position);

        MessageViewHolder holder;
        // A null tag marks a view bound for the first time, so findViewById runs once per view.
        if (convertView.getTag() == null) {
            holder = new MessageViewHolder();
            convertView.setTag(holder);
            holder.titleView = (TextView) convertView.findViewById(titleId);
            holder.descView = (TextView) convertView.findViewById(descId);
            holder.timeView = (TextView) convertView.findViewById(timeId);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        holder.titleView.setText(item.title);
        holder.descView.setText(item.desc);
        // item.time goes to setText unformatted, unlike the adapters that build dates from
        // milliseconds.
        holder.timeView.setText(item.time);
        // Set on every bind, so a reused view's click always refers to the item it now shows.
        convertView.setOnClickListener(new MessageClickListener(this,item));
    }
}
