package com.garnorio.ccpay.app;

import com.garnorio.ccpay.bean.CouponItem2;
import com.garnorio.ccpay.task.ResultCallback;

import java.util.List;

/**
 * The coupons of the trade number: listed on success, with the preselected one's price, the
 * message shown on failure.
 */
final class CouponLoadListener extends ResultCallback {
    private final GameAvaliableCouponActivity activity;

    CouponLoadListener(GameAvaliableCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultData) {
        if (!this.activity.isFinishing()) {
            this.activity.coupons = (List) resultData;
            // The preselected coupon counts as tapped: the order price less its money.
            this.activity.price = Double.parseDouble(this.activity.orderPrice);
            for (Object item : this.activity.coupons) {
                CouponItem2 coupon = (CouponItem2) item;
                if (coupon.code != null && coupon.code.equals(this.activity.couponCode)) {
                    this.activity.price -= coupon.money;
                    break;
                }
            }
            GameAvaliableCouponActivity.setupCouponList(this.activity);
            this.activity.mLoadingView.showContent();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        GameAvaliableCouponActivity.showLoadFail(this.activity, errorMsg);
    }

    @Override
    public void onFinish() {
        GameAvaliableCouponActivity.clearLoader(this.activity);
    }
}
