/*
 * Lists selectable coupons for one order. It marks the coupon whose code equals the selected code
 * and colors each card's background by whether the coupon has a validity date. Ids are resolved by
 * name up front, and each row caches its child views in a CouponHolder stored as the view tag, so
 * later binds skip the lookups.
 */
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
     * Field initializers run after the superclass constructor, so this lookup sees the mContext
     * that constructor has set.
     */
    private int layoutId = ToastUtil.getResourceId(this.mContext, "activity_avaliable_coupon_item", "layout");
    /**
     * Empty by default, so no row is checked until setSelectedCode supplies a code, unless a
     * coupon's own code is empty.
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
    public final View createView(Context context, int position) {
        return AdapterUtils.inflate(this.mContext, this.layoutId);
    }

    @Override
    public final void bindView(Context context, int position, View view) {
        CouponHolder holder;
        CouponItem2 coupon = (CouponItem2) this.mList.get(position);
        // A view with no tag has not been bound yet; its holder is created and filled once, then
        // reused when the view is recycled.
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
        // money is concatenated as is, followed by the yuan voucher suffix.
        holder.nameView.setText(coupon.money + "元代金券");
        holder.timeView.setText(String.format("有效期至：%s", coupon.validTime));
        holder.gameNameView.setText(coupon.gameName);
        // An empty or null minimum price is shown as 0.0 rather than left blank.
        if (TextUtils.isEmpty(coupon.minPrice)) {
            holder.noticeView.setText("最低消费金额:\t" + "0.0");
        } else {
            holder.noticeView.setText("最低消费金额:\t" + coupon.minPrice);
        }
        holder.checkView.setSelected(this.selectedCode.equals(coupon.code));
        // A missing validity date, either empty or the literal string "null", gives the yellow
        // background; any other value gives red. The color id is looked up by name on each bind.
        if (TextUtils.isEmpty(coupon.validTime) || coupon.validTime.equals("null")) {
            holder.backLayout.setBackgroundResource(ToastUtil.getResourceId(this.mContext, "common_yellow", "color"));
        } else {
            holder.backLayout.setBackgroundResource(ToastUtil.getResourceId(this.mContext, "common_basic_red", "color"));
        }
    }

    /**
     * Only changes the stored code; rows pick it up on their next bind.
     */
    public final void setSelectedCode(String code) {
        this.selectedCode = code;
    }
}
