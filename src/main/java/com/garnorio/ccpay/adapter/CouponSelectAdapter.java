package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CouponItem2;
import com.garnorio.ccpay.res.ToastUtil;

import java.util.List;

public final class CouponSelectAdapter extends BaseListAdapter {
    /**
     * This initializer runs after super(), so mContext must already be set by then.
     */
    private int layoutId = ToastUtil.getResourceId(this.mContext, "activity_avaliable_coupon_item", "layout");
    /**
     * Starts as empty so the equals call in bindView has a non-null receiver.
     */
    private String selectedCode = "";
    private int nameId;
    private int timeId;
    private int gameNameId;
    private int noticeId;
    private int checkId;
    private int backId;

    public CouponSelectAdapter(Context context, List list) {
        super(context, list);
        this.nameId = ToastUtil.getResourceId(this.mContext, "activity_user_coupon_item_name", "id");
        this.timeId = ToastUtil.getResourceId(this.mContext, "activity_user_coupon_item_time", "id");
        this.gameNameId = ToastUtil.getResourceId(this.mContext, "activity_user_coupon_item_game_name", "id");
        this.noticeId = ToastUtil.getResourceId(this.mContext, "activity_user_coupon_item_use_notice", "id");
        this.checkId = ToastUtil.getResourceId(this.mContext, "activity_user_coupon_item_iv", "id");
        this.backId = ToastUtil.getResourceId(this.mContext, "layout_back", "id");
    }

    @Override
    public final View createView(Context context, int i) {
        return AdapterUtils.inflate(this.mContext, this.layoutId);
    }

    @Override
    public final void bindView(Context context, int i, View view) {
        CouponHolder holder;
        CouponItem2 couponItem2 = (CouponItem2) this.mList.get(i);
        // The holder is cached in the tag on first bind, so view lookups happen once per recycled
        // row.
        if (view.getTag() == null) {
            holder = new CouponHolder();
            view.setTag(holder);
            holder.nameView = (TextView) view.findViewById(this.nameId);
            holder.timeView = (TextView) view.findViewById(this.timeId);
            holder.gameNameView = (TextView) view.findViewById(this.gameNameId);
            holder.noticeView = (TextView) view.findViewById(this.noticeId);
            holder.checkView = (ImageView) view.findViewById(this.checkId);
            holder.backLayout = (LinearLayout) view.findViewById(this.backId);
        } else {
            holder = (CouponHolder) view.getTag();
        }
        // For example, money 10 gives "10元代金券".
        holder.nameView.setText(new StringBuilder(String.valueOf(couponItem2.money)).append("元代金券").toString());
        holder.timeView.setText(String.format("有效期至：%s", new Object[]{couponItem2.validTime}));
        holder.gameNameView.setText(couponItem2.gameName);
        // A null or empty minPrice is shown as 0.0.
        if (TextUtils.isEmpty(couponItem2.minPrice)) {
            holder.noticeView.setText("最低消费金额:\t" + "0.0");
        } else {
            holder.noticeView.setText("最低消费金额:\t" + couponItem2.minPrice);
        }
        // Every coupon whose code equals selectedCode is drawn as selected.
        holder.checkView.setSelected(this.selectedCode.equals(couponItem2.code));
        // The literal text "null" is treated the same as a missing validTime, and gives the yellow
        // background.
        if (TextUtils.isEmpty(couponItem2.validTime) || couponItem2.validTime.equals("null")) {
            holder.backLayout.setBackgroundResource(ToastUtil.getResourceId(this.mContext, "common_yellow", "color"));
        } else {
            holder.backLayout.setBackgroundResource(ToastUtil.getResourceId(this.mContext, "common_basic_red", "color"));
        }
    }

    /**
     * This must not be null, because bindView calls equals on it.
     */
    public final void setSelectedCode(String str) {
        this.selectedCode = str;
    }
}
