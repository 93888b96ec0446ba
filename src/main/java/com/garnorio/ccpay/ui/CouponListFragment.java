/*
 * Coupon list screen that runs two CouponListTask requests. loadContent starts couponTask with
 * ExpiredCouponCallback, which fills the first page and picks the content or empty view. loadData
 * starts expiredTask with CouponMoreCallback, which replaces the list and turns load-more off on a
 * short page. Each callback nulls its own task field in onFinish through the static helpers, and
 * onLazyLoad skips a new load while expiredTask is still set.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.CouponAdapter;
import com.garnorio.ccpay.task.request.user.coupon.CouponListTask;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.ui.base.BaseListFragment;

/**
 * 代金券列表
 */
public final class CouponListFragment extends BaseListFragment {

    /** 代金券数据加载任务 */
    CouponListTask couponTask;
    /** 数据加载刷新任务 */
    CouponListTask expiredTask;

    public CouponListFragment() {
        super();
    }

    /**
     * These static helpers let the callbacks in this package change the loading flag and task
     * fields.
     */
    static void stopLoading(CouponListFragment fragment) {
        fragment.setLoading(false);
    }

    static void clearCouponTask(CouponListFragment fragment) {
        fragment.couponTask = null;
    }

    static void clearExpiredTask(CouponListFragment fragment) {
        fragment.expiredTask = null;
    }

    @Override
    protected final void onListViewReady(ListView listView) {
        super.onListViewReady(listView);
        // Adds a zero-sized header. ListView draws dividers after headers by default, so the first
        // coupon also gets the divider gap above it.
        View hideView = new View(activity);
        hideView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
        listView.addHeaderView(hideView);
        listView.setDivider(getResources().getDrawable(ToastUtil.getResourceId(activity, "common_basic_bg", "color")));
        // The gap is 7.5 passed through AdapterUtils.dpToPx with the activity.
        listView.setDividerHeight(AdapterUtils.dpToPx(activity, 7.5F));
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        return new CouponAdapter(this.activity, getDataList());
    }

    @Override
    protected final void loadContent(Context context) {
        this.couponTask = new CouponListTask(context, getPageParam(), new ExpiredCouponCallback(this));
        this.couponTask.execute();
    }

    @Override
    protected final void onLazyLoad() {
        super.onLazyLoad();
        // CouponMoreCallback.onFinish resets expiredTask, which re-opens this path.
        if (null == this.expiredTask) {
            /** 设置加载中 */
            setLoading(true);
            // 加载数据
            loadData();
        }
    }

    @Override
    protected final void loadData() {
        super.loadData();
        // The page param is read after super.loadData() has run.
        this.expiredTask = new CouponListTask(this.activity, getPageParam(), new CouponMoreCallback(this));
        this.expiredTask.execute();
    }

    @Override
    protected final void releaseData() {
        // This only drops the references. Requests already running still call back, and their
        // success handlers check isFinishing first.
        this.couponTask = null;
        this.expiredTask = null;
    }
}
