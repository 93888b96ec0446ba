/*
 * Handles a load-more result for AvailableCouponFragment. On success it sets the list from
 * loadMoreTask and disables load-more unless exactly PAGE_SIZE rows came back. onFinish stops the
 * loading indicator unless the fragment is finishing, and in every case clears loadMoreTask.
 */
package com.garnorio.ccpay.ui;

import java.util.List;

import com.garnorio.ccpay.task.PageParam;
import com.garnorio.ccpay.task.ResultCallback;

final class CouponLoadMoreCallback extends ResultCallback {

    private AvailableCouponFragment owner;

    CouponLoadMoreCallback(final AvailableCouponFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object resultData) {
        if (!this.owner.isFinishing()) {
            List result = this.owner.loadMoreTask.getResult();
            this.owner.setDataList(result);
            this.owner.notifyDataSetChanged();
            // For example, with a PAGE_SIZE of 20, a reply of 7 rows disables load-more, while a
            // reply of 20 leaves it on for another page.
            if (PageParam.PAGE_SIZE != result.size()) {
                this.owner.disableLoadMore();
            }
        }
    }

    @Override
    public final void onFinish() {
        if (!this.owner.isFinishing()) {
            AvailableCouponFragment.stopLoading(this.owner);
        }
        AvailableCouponFragment.clearLoadMoreTask(this.owner);
    }
}
