/*
 * Shows each CouponItem as a coupon card with its name, expiry date, game name and minimum spend.
 * item.status picks the badge image, the game-name text color and the card background. Every view
 * and resource is looked up by name on every bind, with no holder caching.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CouponItem;
import com.garnorio.ccpay.res.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 优惠券
 */
public final class CouponAdapter extends BaseListAdapter {

    public CouponAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View createView(Context context, int position) {
        // Unlike most lookups in this class, this one resolves against the context passed in
        // rather than mContext.
        int layoutId = ToastUtil.getResourceId(context, "activity_user_coupon_item", "layout");
        View view = AdapterUtils.inflate(mContext, layoutId);
        return view;
    }


    @Override
    public void bindView(Context context, int position, View view) {
        // The position indexes mList directly, so every element must be a CouponItem.
        CouponItem item = (CouponItem) mList.get(position);

        TextView tvName = (TextView) view.findViewById(ToastUtil.getResourceId(context, "activity_user_coupon_item_name", "id"));
        TextView tvTime = (TextView) view.findViewById(ToastUtil.getResourceId(context, "activity_user_coupon_item_time", "id"));
        TextView tvGameName = (TextView) view.findViewById(ToastUtil.getResourceId(context, "activity_user_coupon_item_game_name", "id"));
        TextView tvNotice = (TextView) view.findViewById(ToastUtil.getResourceId(context, "activity_user_coupon_item_use_notice", "id"));

        ImageView imgStatus = (ImageView) view.findViewById(ToastUtil.getResourceId(context, "activity_user_coupon_item_status", "id"));
        LinearLayout layout = (LinearLayout) view.findViewById(ToastUtil.getResourceId(context, "layout_back", "id"));

        tvName.setText(item.name);

        long time = item.time;
        // item.time is read as epoch milliseconds in the default time zone and shown to the day,
        // for example "有效期至：2024-05-01" style output from the format string.
        String limitTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        tvTime.setText(String.format("有效期至：%s", limitTime));

        tvGameName.setText(item.gameName);

        // A null or empty useNotice shows a minimum of 0.0. Otherwise the notice text is appended
        // unchanged after the tab.
        if (TextUtils.isEmpty(item.useNotice)) {
            tvNotice.setText("最低消费金额：\t0.0");
        } else {
            tvNotice.setText("最低消费金额：\t" + item.useNotice);
        }
        // Only statuses 0, 1 and 2 set the three visuals. Any other value changes none of them, so
        // the view keeps whatever badge, color and background it already had.
        switch (item.status) {
            //未过期
            case 0:
                // Resource id 0 names no image, so the badge is cleared for unexpired coupons.
                imgStatus.setImageResource(0);
                // getColor needs the color resource id, which is first resolved by name.
                tvGameName.setTextColor(mContext.getResources().getColor(ToastUtil.getResourceId(mContext, "common_basic_red", "color")));
                layout.setBackgroundResource(ToastUtil.getResourceId(mContext, "common_yellow", "color"));
                break;
            //快过期
            case 1:
                imgStatus.setImageResource(ToastUtil.getResourceId(mContext, "lion_user_coupon_soon_out_data", "drawable"));
                tvGameName.setTextColor(mContext.getResources().getColor(ToastUtil.getResourceId(mContext, "common_basic_red", "color")));
                layout.setBackgroundResource(ToastUtil.getResourceId(mContext, "common_basic_red", "color"));
                break;
            //已过期
            case 2:
                imgStatus.setImageResource(ToastUtil.getResourceId(mContext, "lion_user_coupon_be_out_data", "drawable"));
                tvGameName.setTextColor(mContext.getResources().getColor(ToastUtil.getResourceId(mContext, "common_black", "color")));
                layout.setBackgroundResource(ToastUtil.getResourceId(mContext, "common_gray_deep", "color"));
                break;
            default:
                break;
        }
    }
}
