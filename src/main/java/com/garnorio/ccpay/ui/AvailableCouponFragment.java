/*
 * Lists the user's available coupons. loadContent fetches the first page once; after that, each
 * scroll to the list's end goes through onLazyLoad to loadData, which moves the shared PageParam
 * on by one page and fetches it. A load-more request starts only while loadMoreTask is null, and
 * clearLoadMoreTask or releaseData resets that reference.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.CouponAdapter;
import com.garnorio.ccpay.task.request.user.coupon.CouponListTask;
import com.garnorio.ccpay.ui.base.BaseListFragment;

/**
 * 可用代金券列表
 */
public final class AvailableCouponFragment extends BaseListFragment {

    /** 可用代金券加载任务 */
    CouponListTask availableTask;
    /** 加载更多任务 */
    CouponListTask loadMoreTask;

    /**
     * Static helpers that, for a given fragment, hide the footer or drop one task reference.
     */
    static void stopLoading(AvailableCouponFragment fragment) {
        fragment.setLoading(false);
    }

    static void clearAvailableTask(AvailableCouponFragment fragment) {
        fragment.availableTask = null;
    }

    static void clearLoadMoreTask(AvailableCouponFragment fragment) {
        fragment.loadMoreTask = null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new CouponAdapter(this.activity, getDataList());
    }

    @Override
    protected void loadContent(Context context) {
        this.availableTask = new CouponListTask(context, getPageParam(), true, new AvailableCouponCallback(this));
        this.availableTask.execute();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (null == this.loadMoreTask) {
            setLoading(true);
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // super.loadData advances the page number before the new task is built with the same
        // PageParam object.
        super.loadData();
        this.loadMoreTask = new CouponListTask(this.activity, getPageParam(), true, new CouponLoadMoreCallback(this));
        this.loadMoreTask.execute();
    }

    @Override
    protected void releaseData() {
        this.availableTask = null;
        this.loadMoreTask = null;
    }
}
