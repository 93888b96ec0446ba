/*
 * Starts the app's activity under Robolectric and drives its channel as the native game would:
 * init, login, entering the game, a role update and a pay, then a confirmed back press.
 */
package com.lorranor.luan2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.garnorio.ccpay.sdk.CCPaySdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: Android (Robolectric) opens the app, then this does what the native game
 * does. Its answers are printed under the tag CocosGame. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        // Sends Log lines, including the CocosGame answers, to standard output.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ChannelBase channel = AppActivity.channel;
        channel.init("");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        CCPaySdk.getInstance().setAccount("10001", "tok+en", "player1");
        channel.showLoginView("");
        String ext = "{\"serveridName\":\"一区\",\"udid\":\"dev1\",\"roleName\":\"勇士\",\"roleLevel\":\"5\","
                + "\"vipLevel\":\"1\",\"diamond\":\"60\",\"iapid\":\"1\"}";
        channel.enterGame("7", "12", "5", "勇士", "", ext);
        channel.extenInter("roleUpdate", ext);
        channel.pay("6", "A77", "diamond60", "7", "12", ext);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast on the next line needs this back press to have shown an AlertDialog; that
        // dialog's positive button is then clicked.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
