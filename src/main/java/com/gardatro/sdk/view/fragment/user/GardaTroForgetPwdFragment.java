/*
 * Builds the forget-password view from resources found by name, and each tap on send passes the
 * typed phone to GardaTroCore.sendAuthCode with code type 2. Either outcome toasts the service's
 * message, and success also gives countdownHandler a what-1 message whose arg1 is 60.
 * sendCodeButton is shared with showCountdown, which relabels it. onDestroyView removes the queued
 * what-1 messages before the view goes away.
 */
package com.gardatro.sdk.view.fragment.user;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardatro.sdk.engine.GardaTroCallback;
import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * Asks the service for a password-reset code for a phone; a sent code starts a 60 s countdown on
 * the send button.
 */
public class GardaTroForgetPwdFragment extends Fragment {
    TextView sendCodeButton;
    /**
     * Made with the fragment rather than the view, so it can outlive the view; onDestroyView
     * clears its pending messages.
     */
    final CountdownHandler countdownHandler = new CountdownHandler(this);
    private EditText phoneEdit;

    /** Shows the seconds left on the send button. */
    static void showCountdown(GardaTroForgetPwdFragment fragment, String seconds) {
        // Fills the ly_forget_pwd_countdown format string with seconds as its argument; for
        // example, "60" shows the sixty-second label.
        fragment.sendCodeButton.setText(fragment.getString(
                GardaTroResourceUtil.getString(fragment.getActivity(), "ly_forget_pwd_countdown"), seconds));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "gardatro_fragment_forget_pwd"), container, false);
        phoneEdit = (EditText) root.findViewById(GardaTroResourceUtil.getId(getActivity(), "gardatro_forget_pwd_phone"));
        sendCodeButton = (TextView) root.findViewById(GardaTroResourceUtil.getId(getActivity(), "gardatro_forget_pwd_send_code"));
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is sent exactly as typed, and 2 is the code type this screen uses.
                GardaTroCore.instance().sendAuthCode(getActivity(), phoneEdit.getText().toString(), 2, new GardaTroCallback() {
                    @Override
                    public void onSuccess(String message) {
                        GardaTroToast.showMessage(getActivity(), message);
                        // Message.obtain(handler, what, arg1, arg2) here carries what 1 and arg1
                        // 60, the starting second count.
                        countdownHandler.sendMessage(Message.obtain(countdownHandler, 1, 60, 0));
                    }

                    @Override
                    public void onFail(String message) {
                        GardaTroToast.showMessage(getActivity(), message);
                    }
                });
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clears only what-1 messages, so none stays queued for countdownHandler after the view is
        // destroyed.
        countdownHandler.removeMessages(1);
        super.onDestroyView();
    }
}
