/*
 * Shows ChangeLogItem entries as rows of type, amount and time, and gives each row a
 * ChangeLogClickListener for its item. createView only inflates the layout found by name. bindView
 * looks up the three text views by resource name on every bind, with no holder caching.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.ui.model.ChangeLogItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class ChangeLogAdapter extends BaseListAdapter {

    public ChangeLogAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View createView(Context context, int position) {
        int layoutId = ToastUtil.getResourceId(mContext, "layout_change_log", "layout");
        View view = AdapterUtils.inflate(mContext, layoutId);
        return view;
    }

    @Override
    public void bindView(Context context, int position, View view) {
        // The position indexes mList directly, so every element must be a ChangeLogItem.
        ChangeLogItem item = (ChangeLogItem) mList.get(position);

        TextView tvType = (TextView) view.findViewById(ToastUtil.getResourceId(mContext, "layout_change_log_type", "id"));
        TextView tvNum = (TextView) view.findViewById(ToastUtil.getResourceId(mContext, "layout_change_log_num", "id"));
        TextView tvTime = (TextView) view.findViewById(ToastUtil.getResourceId(mContext, "layout_change_log_time", "id"));

        tvType.setText(item.type);
        // The amount is followed by the 元 suffix, so 50 becomes "50元".
        tvNum.setText(item.num + "元");

        view.setOnClickListener(new ChangeLogClickListener(context,item));

        long time = item.time;
        // item.time is read as epoch milliseconds and formatted in the device's default time zone;
        // 0 shows "1970-01-01 00:00" under UTC. A new formatter is built on each bind.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
    }
}
