/*
 * View cache with no logic of its own. Its fields start null and are filled by whoever inflates a
 * coupon row.
 */
package com.garnorio.ccpay.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached row views for CouponSelectAdapter.
 */
final class CouponHolder {
    TextView nameView, timeView, gameNameView, noticeView;
    ImageView checkView;
    LinearLayout backLayout;
}
