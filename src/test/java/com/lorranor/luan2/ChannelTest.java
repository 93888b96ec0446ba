/*
 * Runs AppActivity under Robolectric and checks the channel layer through AppActivity.channel by
 * reading logs. Messages to the game appear under "CocosGame", calls into the role SDK under
 * "SGGame", pay calls under "CCPaySdk" and lifecycle stats under "CCPayStats". Before each test
 * the activity is set up and CCPaySdk is given the account u1/tom. init() calls channel.init and
 * lets the main looper run for two seconds, so the delayed steps of startup have happened.
 */
package com.lorranor.luan2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bririrex.game.model.SGVar;
import com.garnorio.ccpay.sdk.CCPaySdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * The role extension JSON used by the role and pay calls; its iapid 1 maps to a configured pay
     * point, and the pay test swaps it for 5 to reach the unconfigured case.
     */
    static final String EXT = "{\"serveridName\":\"一区\",\"udid\":\"d1\",\"roleName\":\"r\",\"roleLevel\":\"3\","
            + "\"vipLevel\":\"0\",\"diamond\":\"9\",\"iapid\":\"1\"}";
    ActivityController<AppActivity> controller;
    AppActivity activity;
    ChannelBase channel;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        channel = AppActivity.channel;
        CCPaySdk.getInstance().setAccount("u1", "a+b", "tom");
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static List<String> answers(String prefix) {
        // Filters the game-bound messages by prefix, such as "inited", "login" or "pay".
        return logs("CocosGame").stream().filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
    }

    void init() {
        channel.init("");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void startOpensAppAndAnalytics() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppBaseData);
        assertSame(activity, AppActivity.getActivity());
        assertTrue(logs("TalkingDataGA").contains("init YOUR_TALKINGDATA_APP_ID 1"));
    }

    @Test
    public void initReachesGameOnceAfterSplash() {
        channel.init("");
        // Nothing reaches the game until the looper has run; after the idle there is exactly one
        // "inited", even though init was called twice.
        assertTrue(answers("inited").isEmpty());
        init();
        assertEquals(1, answers("inited").size());
    }

    @Test
    public void loginGivesEncodedStringAndFailGivesNothing() throws Exception {
        init();
        channel.showLoginView("");
        String json = "{\"uid\":\"u1\",\"sid\":\"agardaTroSPRb\",\"userName\":\"tom\",\"productId\":\"YOUR_PRODUCT_ID\","
                + "\"platform\":\"chongchong\"}";
        // The login answer is a " | "-separated line whose third field is the URL-encoded JSON of
        // uid, sid, userName, productId and platform.
        assertEquals(List.of("login 乱斗玩家 |  | " + URLEncoder.encode(json, "utf-8") + " | "), answers("login"));
        CCPaySdk.getInstance().setAccount(null, null, null);
        channel.showLoginView("");
        // With no account set, showLoginView sends no second login answer.
        assertEquals(1, answers("login").size());
    }

    @Test
    public void logoutAccountChangeAndBroadcast() throws Exception {
        init();
        channel.logout();
        assertEquals(1, answers("logout").size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Logout answers once at once and once more after a second of looper time; the broadcast
        // below adds a third.
        assertEquals(2, answers("logout").size());
        // Robolectric leaves manifest receivers to the test: deliver to the one the manifest names.
        Intent intent = new Intent("CCPAY_LOGINOUT_ACTION");
        String receiver = activity.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(receiver).getDeclaredConstructor().newInstance()).onReceive(activity, intent);
        assertEquals(3, answers("logout").size());
    }

    @Test
    public void rolesSubmittedOncePerLogin() {
        init();
        channel.showLoginView("");
        channel.roleInitFinish("7", "12", "3", "r", EXT);
        channel.enterGame("7", "12", "3", "r", "", EXT);
        channel.extenInter("roleUpdate", EXT);
        List<String> submits = logs("SGGame").stream().filter(m -> m.startsWith("submitExtendData")).collect(Collectors.toList());
        // roleInitFinish, enterGame and roleUpdate within one login give a single
        // submitExtendData, whose zoneId is the server id 12 prefixed with "s".
        assertEquals(1, submits.size());
        assertTrue(submits.get(0).contains("zoneId=s12"));
        assertTrue(logs("SGGame").stream().anyMatch(m -> m.startsWith("upgradeRole SGRoleParam{roleName=r, roleLevel=3")));
        channel.showLoginView("");
        channel.enterGame("7", "12", "3", "r", "", EXT);
        // A new showLoginView lets the next enterGame submit again, giving two in total.
        assertEquals(2, logs("SGGame").stream().filter(m -> m.startsWith("submitExtendData")).count());
    }

    @Test
    public void payUnpaidPaidMissingPointAndMfyxAmount() {
        init();
        channel.pay("6", "A77", "p", "7", "3", EXT);
        // The pay answer reaches the game only through the main looper, so the looper is run
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("pay {\"result\":\"-1\",\"orderId\":\"A77\"}"), answers("pay"));
        // The pay order id joins the fifth, fourth and second arguments with underscores ("3",
        // "7", "A77"), and money stays null for this product.
        assertTrue(logs("CCPaySdk").contains("pay goodsId=1002 orderId=3_7_A77 money=null"));
        // Makes the SDK answer the next pay as paid, so A78 gets result 1 where A77 got -1.
        CCPaySdk.getInstance().answerNextPayPaid();
        channel.pay("6", "A78", "p", "7", "3", EXT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("pay {\"result\":\"-1\",\"orderId\":\"A77\"}", "pay {\"result\":\"1\",\"orderId\":\"A78\"}"),
                answers("pay"));
        channel.pay("6", "A79", "p", "7", "3", EXT.replace("\"iapid\":\"1\"", "\"iapid\":\"5\""));
        // iapid 5 has no pay point, so a toast is shown.
        assertEquals("未配置支付点", ShadowToast.getTextOfLatestToast());
        SGVar.productId = "mfyx";
        channel.pay("6", "A80", "p", "7", "3", EXT);
        // With productId "mfyx" the first argument is sent as money=6.
        assertTrue(logs("CCPaySdk").contains("pay goodsId=1002 orderId=3_7_A80 money=6"));
    }

    @Test
    public void backKeyShowsExitTipBeforeAndAfterInit() {
        activity.onBackPressed();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Before init, back already shows the exit tip; the negative button only closes it.
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShowing());
        init();
        activity.onBackPressed();
        tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After init, the positive button sends terminateProcess to the game and finishes the
        // activity.
        assertTrue(logs("CocosGame").contains("terminateProcess"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesStatsAfterInit() {
        controller.pause().resume();
        // Pause and resume before init reach no stats.
        assertTrue(logs("CCPayStats").isEmpty());
        init();
        controller.pause().resume();
        assertEquals(List.of("onPause", "onResume"), logs("CCPayStats"));
        controller.pause().stop().destroy();
        // Destroying the activity logs onDestroy under "sg-chongchong".
        assertTrue(logs("sg-chongchong").contains("onDestroy"));
    }

    @Test
    public void loadingShowsAndHides() {
        channel.showLoading();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // showLoading and hideLoading work on the same dialog, so the latest dialog is the one
        // that closes.
        channel.hideLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
