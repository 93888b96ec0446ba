/*
 * Handles the send-code button on the bind screen. Once the fragment's phone check passes, it
 * reveals the code input, moves focus to it, disables and blanks the button, and then asks
 * GardaTroCore.sendAuthCode to send a code to the typed phone, passing 1 and a SendCodeCallback
 * built from this listener.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

final class SendCodeClickListener implements View.OnClickListener {
    final GardaTroBindFragment fragment;

    SendCodeClickListener(GardaTroBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Unless isPhoneValid returns true, the click only shows a toast and leaves the button and
        // code field untouched.
        if (!GardaTroBindFragment.isPhoneValid(this.fragment)) {
            GardaTroToast.showMessage(this.fragment.getActivity(), this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(), "ly_sign_invaild_phone")));
            return;
        }
        this.fragment.codeLayout.setVisibility(View.VISIBLE);
        this.fragment.codeEdit.requestFocus();
        // A disabled button gets no further clicks, so one accepted click starts one request;
        // nothing in this method enables it again.
        this.fragment.sendCodeButton.setEnabled(false);
        this.fragment.sendCodeButton.setText("");
        // SendCodeCallback receives this listener, and through its fragment field it can reach the
        // fragment.
        GardaTroCore.instance().sendAuthCode(this.fragment.getActivity(), this.fragment.phoneEdit.getText().toString(), 1, new SendCodeCallback(this));
    }
}
