/*
 * Drives the coupon picker activity against the test host server and checks which coupon it marks
 * and what it hands back. Each test starts the host, launches the activity with an order number,
 * the coupon code already chosen and an order price of 100, then waits for the coupon load to end.
 * It then checks the rows, the checked row and the result intent set when the confirm button is
 * clicked. With the host's data, TN1001 yields three coupons and TN404 an error answer.
 */
package com.garnorio.ccpay.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.CCPayTestHost;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameAvaliableCouponActivityTest {

    /**
     * The host is started before the activity is built because setup() already starts the coupon
     * load; couponLoader going back to null marks that the load has ended, whether it succeeded or
     * failed.
     */
    GameAvaliableCouponActivity open(String tn) throws Exception {
        CCPayTestHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameAvaliableCouponActivity.class)
                .putExtra("tn", tn).putExtra("coupon_code", "C010").putExtra("order_price", "100");
        GameAvaliableCouponActivity activity = Robolectric.buildActivity(GameAvaliableCouponActivity.class, intent).setup().get();
        CCPayTestHost.await(() -> activity.couponLoader == null);
        return activity;
    }

    /**
     * Builds a fresh row with no convertView, so the checked state comes from the adapter's own
     * selection and not from a recycled row.
     */
    boolean checked(GameAvaliableCouponActivity activity, int position) {
        return activity.couponAdapter.getView(position, null, activity.listView)
                .findViewById(R.id.activity_user_coupon_item_iv).isSelected();
    }

    @Test
    public void listsCouponsWithIncomingCodeCheckedAndPriced() throws Exception {
        GameAvaliableCouponActivity activity = open("TN1001");
        assertEquals(3, activity.listView.getAdapter().getCount());
        assertEquals(View.GONE, activity.mLoadingView.getVisibility());
        // The incoming code C010 is the second coupon, so row 1 starts checked and row 0 does not.
        assertFalse(checked(activity, 0));
        assertTrue(checked(activity, 1));
        activity.findViewById(R.id.activity_avaliable_coupon_use_sure).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("C010", result.getStringExtra("coupon_code"));
        // Confirming without a change returns C010 and 90.0, so this coupon takes 10 off the order
        // price of 100.
        assertEquals(90.0, result.getDoubleExtra("order_price", 0), 0);
    }

    @Test
    public void choosingAndConfirmingReturnsCodeAndReducedPrice() throws Exception {
        GameAvaliableCouponActivity activity = open("TN1001");
        // Clicking row 0 moves the check away from row 1; only one row is checked at a time.
        activity.listView.performItemClick(null, 0, 0);
        assertTrue(checked(activity, 0));
        assertFalse(checked(activity, 1));
        activity.findViewById(R.id.activity_avaliable_coupon_use_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("C005", result.getStringExtra("coupon_code"));
        // The C005 coupon takes 5 off the order price: 100 - 5 = 95.0.
        assertEquals(95.0, result.getDoubleExtra("order_price", 0), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadShowsItsMessage() throws Exception {
        GameAvaliableCouponActivity activity = open("TN404");
        // On a failed load the server's message goes into mLoadingView, which stays visible; the
        // cast holds because mLoadingView is a TextView here.
        assertEquals("没有找到数据", ((TextView) activity.mLoadingView).getText().toString());
        assertEquals(View.VISIBLE, activity.mLoadingView.getVisibility());
    }
}
