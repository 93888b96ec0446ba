/*
 * Runs the resend-code countdown on the forget-password screen. Each message with what == 1
 * carries the seconds left in arg1. It shows that number on the disabled send button and posts the
 * next message a second later, until a message with arg1 <= 0 re-enables the button under the
 * re-send label.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Handler;
import android.os.Message;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

final class CountdownHandler extends Handler {
    final GardaTroForgetPwdFragment fragment;

    CountdownHandler(GardaTroForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages with any other what value are ignored.
        if (1 == message.what) {
            if (message.arg1 <= 0) {
                fragment.sendCodeButton.setEnabled(true);
                fragment.sendCodeButton.setText(GardaTroResourceUtil.getString(fragment.getActivity(), "ly_forget_pwd_re_send"));
                return;
            }
            fragment.sendCodeButton.setEnabled(false);
            GardaTroForgetPwdFragment.showCountdown(fragment, String.valueOf(message.arg1));
            // Example: arg1 = 3 shows 3, 2 and 1 one second apart, then the fourth message, with
            // 0, restores the button. The message is posted through fragment.countdownHandler, not
            // this handler.
            Message next = new Message();
            next.what = 1;
            next.arg1 = (message.arg1 - 1);
            fragment.countdownHandler.sendMessageDelayed(next, 1000L);
        }
    }
}
