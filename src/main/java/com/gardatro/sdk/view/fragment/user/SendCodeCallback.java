/*
 * Sends success and failure into one path, answered, which works on the bind fragment reached
 * through the send-code listener.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.engine.GardaTroCallback;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * The service's answer to a code request: its message, and the button back for a resend.
 */
final class SendCodeCallback implements GardaTroCallback {
    final SendCodeClickListener listener;

    SendCodeCallback(SendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String message) {
        answered(message);
    }

    @Override
    public void onFail(String message) {
        answered(message);
    }

    private void answered(String message) {
        GardaTroBindFragment fragment = listener.fragment;
        GardaTroToast.showMessage(fragment.getActivity(), message);
        // Enabled again even after a failure, so the user can request another code at once.
        fragment.sendCodeButton.setEnabled(true);
        // The label comes from the forget-password screen's re-send string, looked up by name.
        fragment.sendCodeButton.setText(GardaTroResourceUtil.getString(fragment.getActivity(), "ly_forget_pwd_re_send"));
    }
}
