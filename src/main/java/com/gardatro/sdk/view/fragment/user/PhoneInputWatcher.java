/*
 * Watches the phone field of the bind screen. It leaves the validity rule to
 * GardaTroBindFragment.isPhoneValid and decides only when to ask, checking solely at the moment
 * the text is exactly 11 characters long.
 */
package com.gardatro.sdk.view.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * Shows the invalid-phone toast once the field holds exactly 11 characters and isPhoneValid returns
 * false; the other two callbacks do nothing.
 */
final class PhoneInputWatcher implements TextWatcher {
    final GardaTroBindFragment fragment;

    PhoneInputWatcher(GardaTroBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence characterSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence characterSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Counts every character, spaces included. Text of 10 or 12 characters never triggers the
        // check, so pasting a 12-character string shows no toast.
        int length = editable.toString().length();
        // Each edit that leaves exactly 11 characters runs the check again; replacing one digit of
        // an invalid 11-digit number toasts again.
        if (11 == length && !GardaTroBindFragment.isPhoneValid(fragment)) {
            GardaTroToast.showMessage(this.fragment.getActivity(), this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(), "ly_sign_invaild_phone")));
        }
    }
}
