/*
 * Handles CouponListFragment's couponTask, which loadContent starts. On success it replaces the
 * list, enables load-more on a full page and shows the content or empty message. On failure it
 * shows the error view.
 */
package com.garnorio.ccpay.ui;

import java.util.List;

import com.garnorio.ccpay.task.PageParam;
import com.garnorio.ccpay.task.ResultCallback;

final class ExpiredCouponCallback extends ResultCallback {

    private CouponListFragment owner;

    ExpiredCouponCallback(final CouponListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object resultData) {
        if (!this.owner.isFinishing()) {
            List result = this.owner.couponTask.getResult();
            this.owner.setDataList(result);
            this.owner.notifyDataSetChanged();
            // Exactly PAGE_SIZE rows enables load-more. A shorter page leaves the base class's
            // load-more state untouched.
            if (PageParam.PAGE_SIZE == result.size())
                this.owner.enableLoadMore();
            // isEmpty is read after setDataList, so it reflects the rows just set.
            if (this.owner.isEmpty()) {
                this.owner.showEmpty("暂无过期代金劵~");
            } else {
                this.owner.showContent();
            }
        }
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        if (!this.owner.isFinishing()) {
            this.owner.showError();
        }
    }

    @Override
    public final void onFinish() {
        // Only nulls couponTask. Unlike CouponMoreCallback, it does not change the loading flag.
        CouponListFragment.clearCouponTask(this.owner);
    }
}
