/*
 * Checks WebPageFragment and WeixinPayFragment inside a host activity, using the shadow WebView's
 * record of loads, history and registered bridges. show() sets the URL and keeps the
 * layout_webview for the later shadow calls. The tests cover hiding the state view when the page
 * finishes, the JS alert and confirm dialogs, and the "ccpayJs" bridge starting dial and QQ
 * intents. They also cover going back through history first, and the WeixinPayFragment paths that
 * report through PayCallback. Callbacks are recorded as strings in events.
 */
package com.garnorio.ccpay.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnorio.ccpay.CCPayTestHost;
import com.garnorio.ccpay.js.CcpayJs;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebPageFragmentTest {
    final List<String> events = new ArrayList<String>();
    WebView webView;

    Activity show(WebPageFragment fragment) {
        // The URL is set before the fragment is shown, so the load that starts while the view is
        // built already uses it.
        fragment.setUrl("http://127.0.0.1/help");
        Activity activity = CCPayTestHost.show(fragment);
        webView = fragment.getView().findViewById(R.id.layout_webview);
        return activity;
    }

    JsResult jsResult() {
        // Records the result's value each time it is confirmed; a cancelled result adds no entry
        // and is checked through its shadow instead.
        return new JsResult(result -> events.add("js " + result.getResult()));
    }

    @Test
    public void loadsUrlAndShowsContentWhenLoaded() {
        WebPageFragment fragment = new WebPageFragment();
        show(fragment);
        assertEquals("http://127.0.0.1/help", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/help");
        // Finishing the page hides the state view.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.layout_state).getVisibility());
    }

    @Test
    public void jsAlertAndConfirmDialogs() {
        show(new WebPageFragment());
        webView.getWebChromeClient().onJsAlert(webView, "", "提醒", jsResult());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("提醒", ((TextView) alert.findViewById(android.R.id.message)).getText());
        // The alert has already confirmed its result as it appears, before any button is clicked;
        // button2 only closes the dialog.
        assertEquals(List.of("js true"), events);
        alert.findViewById(android.R.id.button2).performClick();
        assertFalse(alert.isShowing());
        webView.getWebChromeClient().onJsConfirm(webView, "", "确认?", jsResult());
        // On a confirm dialog, button1 confirms and adds a second "js true", and button2 cancels
        // the result and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        JsResult cancelled = jsResult();
        webView.getWebChromeClient().onJsConfirm(webView, "", "确认?", cancelled);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button2).performClick();
        assertEquals(List.of("js true", "js true"), events);
        assertTrue(shadowOf(cancelled).wasCancelled());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void jsDialsAndOpensQq() {
        Activity activity = show(new WebPageFragment());
        // The bridge is registered under the name "ccpayJs".
        CcpayJs js = (CcpayJs) shadowOf(webView).getJavascriptInterface("ccpayJs");
        js.callPhone("10086");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // callPhone starts ACTION_DIAL with a tel: URI built from the number, without placing the
        // call.
        assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getData());
        js.contactQQ("12345");
        // contactQQ starts the mqqwpa chat URI with the number as uin.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backGoesThroughHistoryFirst() {
        WebPageFragment fragment = new WebPageFragment();
        show(fragment);
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/a");
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/b");
        // With two history entries the first back press moves back in the WebView and reports the
        // key as handled; the second returns false and leaves the back press to the activity.
        assertTrue(fragment.onBackPressed());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(fragment.onBackPressed());
    }

    PayCallback recorder() {
        return new PayCallback() {
            public void onPayResult(int payResult) {
                events.add("result " + payResult);
            }

            public void onBackPressed() {
                events.add("back");
            }

            public void onPaymentDone() {
                events.add("done");
            }
        };
    }

    @Test
    public void weixinUrlOpensWechatThenPaymentDone() {
        WeixinPayFragment fragment = new WeixinPayFragment();
        fragment.setListener(recorder());
        Activity activity = show(fragment);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?id=1"));
        assertEquals("weixin://wap/pay?id=1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(events.isEmpty());
        // "done" only arrives once the main looper has run on for a second, so it is posted with a
        // delay after the start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("done"), events);
        shadowOf(activity.getApplication()).checkActivities(true);
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?id=2");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("done", "back", "result 201"), events);
    }

    @Test
    public void payResultsCancelAndFailGoBackFirst() {
        WeixinPayFragment fragment = new WeixinPayFragment();
        fragment.setListener(recorder());
        show(fragment);
        WeixinPayListener js = (WeixinPayListener) shadowOf(webView).getJavascriptInterface("weixinPayListener");
        js.payResult(201);
        js.payResult(203);
        js.payResult(200);
        // Results 201 and 203 each report back before the result, while 200 reports only the
        // result.
        assertEquals(List.of("back", "result 201", "back", "result 203", "result 200"), events);
    }
}
