/*
 * Handles the first available-coupon page for an AvailableCouponFragment. On success it replaces
 * the list with availableTask's result, turns on load-more for a full page, and shows either the
 * content or the empty message. On failure it shows the error view, and onFinish clears the task
 * reference.
 */
package com.garnorio.ccpay.ui;

import java.util.List;

import com.garnorio.ccpay.task.PageParam;
import com.garnorio.ccpay.task.ResultCallback;

final class AvailableCouponCallback extends ResultCallback {

    private AvailableCouponFragment owner;

    AvailableCouponCallback(final AvailableCouponFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object resultData) {
        // Nothing is touched once the owner reports it is finishing.
        if (!this.owner.isFinishing()) {
            List result = this.owner.availableTask.getResult();
            this.owner.setDataList(result);
            this.owner.notifyDataSetChanged();
            // Load-more is enabled only when exactly PAGE_SIZE rows came back. A shorter page
            // leaves the load-more state as it was.
            if (PageParam.PAGE_SIZE == result.size()) {
                this.owner.enableLoadMore();
            }
            if (this.owner.isEmpty()) {
                this.owner.showEmpty("暂无可用代金劵~");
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
        AvailableCouponFragment.clearAvailableTask(this.owner);
    }
}
