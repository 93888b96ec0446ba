/*
 * Robolectric tests that drive the bind and forget-password screens through CCPayTestHost and
 * check toasts, view state, dialogs and the resend countdown. Work posted to the main looper runs
 * only when idle() or ShadowLooper advances it, so the tests check state both before and after
 * that point.
 */
package com.gardatro.sdk.view.fragment.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.garnorio.ccpay.CCPayTestHost;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GardaTroScreensTest {

    static void idle() {
        // Runs every task already due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void badPhoneToastsAndSendsNothing() {
        GardaTroBindFragment fragment = new GardaTroBindFragment();
        CCPayTestHost.show(fragment);
        fragment.phoneEdit.setText("23456789012");
        // Setting this number alone is expected to raise the toast, before any click.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fragment.phoneEdit.setText("138");
        fragment.sendCodeButton.performClick();
        // The click adds a second toast for the short number, while the code row stays hidden and
        // the button stays enabled.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.GONE, fragment.codeLayout.getVisibility());
        assertTrue(fragment.sendCodeButton.isEnabled());
    }

    @Test
    public void sendCodeThenBindWrongAndRightCode() {
        GardaTroBindFragment fragment = new GardaTroBindFragment();
        CCPayTestHost.show(fragment);
        fragment.phoneEdit.setText("13800138000");
        fragment.sendCodeButton.performClick();
        assertEquals(View.VISIBLE, fragment.codeLayout.getVisibility());
        // Before idle the request is still pending: the code row shows and the button is disabled.
        assertFalse(fragment.sendCodeButton.isEnabled());
        idle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("重新发送", fragment.sendCodeButton.getText().toString());
        assertTrue(fragment.sendCodeButton.isEnabled());
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("GardaTroCore");
        // The sent code is read from the newest "GardaTroCore" log line; the greedy pattern
        // removes everything up to the last ": ".
        String code = sms.get(sms.size() - 1).msg.replaceAll(".*: ", "");

        View bind = fragment.getView().findViewById(R.id.gardatro_bind_submit);
        fragment.codeEdit.setText("12");
        bind.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that is sure to differ from the real one.
        fragment.codeEdit.setText(code.equals("000000") ? "000001" : "000000");
        bind.performClick();
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        fragment.codeEdit.setText(code);
        bind.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // On success, the progress dialog closes after idle and the fragment is removed from its
        // host.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void forgetPasswordCountdown() {
        GardaTroForgetPwdFragment fragment = new GardaTroForgetPwdFragment();
        CCPayTestHost.show(fragment);
        fragment.getView().<android.widget.EditText>findViewById(R.id.gardatro_forget_pwd_phone).setText("13800138000");
        fragment.sendCodeButton.performClick();
        idle();
        assertEquals("60秒后重发", fragment.sendCodeButton.getText().toString());
        fragment.countdownHandler.removeMessages(1);
        // Restarts the countdown at 3: arg1 carries the seconds left for message 1, replacing the
        // pending one removed above.
        fragment.countdownHandler.sendMessage(Message.obtain(fragment.countdownHandler, 1, 3, 0));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // The first pass only handles the message already queued. Each later pass advances one
            // second, so the text steps through 3, 2 and 1 and then the button is enabled again.
            ShadowLooper.idleMainLooper(i == 0 ? 0 : 1, TimeUnit.SECONDS);
            shown.append(fragment.sendCodeButton.getText()).append(fragment.sendCodeButton.isEnabled() ? "+" : "-").append(' ');
        }
        assertEquals("3秒后重发- 2秒后重发- 1秒后重发- 重新发送+ ", shown.toString());
    }
}
