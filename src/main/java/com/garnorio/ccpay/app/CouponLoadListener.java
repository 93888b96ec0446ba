package com.garnorio.ccpay.app;

import com.garnorio.ccpay.task.ResultCallback;

import java.util.List;

/**
 * The coupons of the trade number: listed on success, the message shown on failure.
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
