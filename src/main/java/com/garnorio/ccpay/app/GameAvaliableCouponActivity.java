/*
 * Lets the user pick a coupon for a trade and hands the choice back to the calling screen.
 * initData reads the current coupon code, trade number and order price from the intent, and
 * loadContent then starts a CouponListLoader for that trade number with a CouponLoadListener. The
 * static helpers act on a given activity: setupCouponList builds the adapter over coupons with the
 * current code preselected, and showLoadFail and clearLoader update the loading view and the
 * loader. Confirming returns the chosen code and price as the activity result, and release drops
 * listeners and references.
 */
package com.garnorio.ccpay.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.adapter.CouponSelectAdapter;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.network.request.CouponListLoader;

import java.util.List;

public class GameAvaliableCouponActivity extends BaseLoadingFragmentActivity {
    ListView listView;
    CouponListLoader couponLoader;
    CouponSelectAdapter couponAdapter;
    List coupons;
    String couponCode;
    String orderPrice;
    double price;
    private TextView confirmButton;
    private String tradeNumber;

    /**
     * Skips the message when there is no loading view to show it in.
     */
    static void showLoadFail(GameAvaliableCouponActivity activity, String message) {
        if (activity.mLoadingView != null) {
            activity.mLoadingView.showLoadFail(message);
        }
    }

    static void clearLoader(GameAvaliableCouponActivity activity) {
        activity.couponLoader = null;
    }

    @Override
    protected final String getContentLayoutName() {
        return "activity_avaliable_coupon";
    }

    @Override
    protected final void initViews() {
        this.listView = (ListView) findViewById(getViewId("layout_listview"));
        this.confirmButton = (TextView) findViewById(getViewId("activity_avaliable_coupon_use_sure"));
        this.confirmButton.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        super.initData();
        setTitle("选择可用代金卷");
        this.couponCode = getIntent().getStringExtra("coupon_code");
        this.tradeNumber = getIntent().getStringExtra("tn");
        this.orderPrice = getIntent().getStringExtra("order_price");
    }

    /**
     * Returns the same layout name as getContentLayoutName.
     */
    @Override
    public final String getLayoutName() {
        return "activity_avaliable_coupon";
    }

    @Override
    protected final void loadContent(Context context) {
        super.loadContent(context);
        // The loader is kept in a field so that release and clearLoader can drop it.
        this.couponLoader = new CouponListLoader(this.mContext, this.tradeNumber, new CouponLoadListener(this));
        this.couponLoader.load();
    }

    /**
     * Needs coupons to be set and initViews to have run, since it reads both the list and
     * listView.
     */
    static void setupCouponList(GameAvaliableCouponActivity activity) {
        activity.couponAdapter = new CouponSelectAdapter(activity, activity.coupons);
        activity.couponAdapter.setSelectedCode(activity.couponCode);
        // A transparent divider 7.5 dp tall leaves a gap between coupon cards; the dp value is
        // converted to pixels for the screen's density.
        activity.listView.setDivider(activity.getResources().getDrawable(activity.getColorId("common_transparent")));
        activity.listView.setDividerHeight(AdapterUtils.dpToPx(activity.mContext, 7.5F));
        activity.listView.setAdapter(activity.couponAdapter);
        activity.listView.setOnItemClickListener(new CouponItemClickListener(activity));
    }

    /**
     * Returns the result on the same incoming intent. order_price goes back as a double, even
     * though it arrived as a string.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = getIntent();
        // couponCode starts as the incoming coupon_code extra, so it goes back unchanged unless
        // something has set a new value.
        intent.putExtra("coupon_code", this.couponCode);
        intent.putExtra("order_price", this.price);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected final void release() {
        // Each field is checked for null because release may run before the views were found or
        // before setupCouponList created the adapter.
        if (this.listView != null) {
            this.listView.setOnItemClickListener(null);
            this.listView = null;
        }
        this.couponLoader = null;
        if (this.couponAdapter != null) {
            this.couponAdapter.recycle();
            this.couponAdapter = null;
        }
        if (this.coupons != null) {
            this.coupons.clear();
            this.coupons = null;
        }
        if (this.confirmButton != null) {
            this.confirmButton.setOnClickListener(null);
            this.confirmButton = null;
        }
    }
}
