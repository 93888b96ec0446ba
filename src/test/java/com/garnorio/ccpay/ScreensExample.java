package com.garnorio.ccpay;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.garnorio.ccpay.app.GameAvaliableCouponActivity;
import com.garnorio.ccpay.bean.SystemMessageItem;
import com.garnorio.ccpay.ui.AvailableCouponFragment;
import com.garnorio.ccpay.ui.CouponListFragment;
import com.garnorio.ccpay.ui.FeedbackFragment;
import com.garnorio.ccpay.ui.MessageListFragment;
import com.garnorio.ccpay.ui.WebPageFragment;
import com.garnorio.ccpay.ui.WeixinPayFragment;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shows one SDK screen, chosen by name, in a plain Activity with the CCPay server stand-in, and
 * prints what it shows. Run: mvn -B test -Dtest=ScreensExample -Dscreen=NAME [-Durl=URL for web, weixin]
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensExample {

    @Test
    public void show() throws Exception {
        CCPayTestHost.start();
        String name = System.getProperty("screen", "coupons");
        Fragment fragment;
        Activity activity = null;
        switch (name) {
            case "coupons":
                fragment = new CouponListFragment();
                break;
            case "available":
                fragment = new AvailableCouponFragment();
                break;
            case "messages":
                MessageListFragment messages = new MessageListFragment();
                List<SystemMessageItem> pushed = new ArrayList<SystemMessageItem>();
                SystemMessageItem item = new SystemMessageItem();
                item.title = "欢迎";
                item.desc = "欢迎来到游戏";
                item.time = "刚刚";
                pushed.add(item);
                messages.addMessages(pushed);
                fragment = messages;
                break;
            case "feedback":
                fragment = new FeedbackFragment();
                break;
            case "web":
            case "weixin":
                WebPageFragment page = name.equals("web") ? new WebPageFragment() : new WeixinPayFragment();
                page.setUrl(System.getProperty("url", "http://127.0.0.1:18080/messages"));
                fragment = page;
                break;
            case "coupon-choice":
                fragment = null;
                activity = Robolectric.buildActivity(GameAvaliableCouponActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), GameAvaliableCouponActivity.class)
                                .putExtra("tn", "TN1001").putExtra("coupon_code", "C010").putExtra("order_price", "100"))
                        .setup().get();
                break;
            default:
                throw new IllegalArgumentException("screens: coupons, available, messages, feedback, coupon-choice, web, weixin");
        }
        if (fragment != null) {
            activity = CCPayTestHost.show(fragment);
        }
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(name + ": " + CCPayTestHost.texts(activity.getWindow().getDecorView()));
        if (fragment instanceof WebPageFragment) {
            WebView webView = fragment.getView().findViewById(R.id.layout_webview);
            System.out.println(name + " loads: " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
