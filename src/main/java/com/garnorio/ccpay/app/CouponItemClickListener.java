/*
 * Handles choosing a coupon in the list by its position in activity.coupons. It records the
 * coupon's code and the discounted price, then redraws the list with that code marked.
 */
package com.garnorio.ccpay.app;

import android.view.View;
import android.widget.AdapterView;

import com.garnorio.ccpay.bean.CouponItem2;

/**
 * Tapping a coupon chooses it: its code, and the order price less its money.
 */
final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private final GameAvaliableCouponActivity activity;

    CouponItemClickListener(GameAvaliableCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CouponItem2 coupon = (CouponItem2) this.activity.coupons.get(position);
        this.activity.couponCode = coupon.code;
        // Works from orderPrice each time rather than from the previous price, so switching
        // coupons never stacks discounts. For example, orderPrice "30" with money 5 gives 25.0.
        // parseDouble throws NumberFormatException if orderPrice is not a number.
        this.activity.price = Double.parseDouble(this.activity.orderPrice) - coupon.money;
        // The adapter marks rows by code; notifyDataSetChanged redraws them so the check moves to
        // the new coupon.
        this.activity.couponAdapter.setSelectedCode(coupon.code);
        this.activity.couponAdapter.notifyDataSetChanged();
    }
}
