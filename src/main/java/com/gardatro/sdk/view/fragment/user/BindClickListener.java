/*
 * Handles the bind button on the phone-binding screen. GardaTroBindFragment's static checks decide
 * whether the phone and code fields are valid, and each failure only shows a toast. When both
 * pass, it shows a progress dialog and hands the raw field texts to GardaTroCore.bindPhoneSigner,
 * with a BindSignCallback built from this listener and that dialog.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class BindClickListener implements View.OnClickListener {
    /**
     * Gives access to the activity, resources and the phoneEdit and codeEdit fields.
     */
    final GardaTroBindFragment fragment;

    BindClickListener(GardaTroBindFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The phone check (isPhoneValid) runs before the code check (isCodeValid), so a bad phone
     * reports only the phone error.
     */
    @Override
    public final void onClick(View view) {
        if (!GardaTroBindFragment.isPhoneValid(fragment)) {
            GardaTroToast.showMessage(this.fragment.getActivity(), this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(), "ly_sign_invaild_phone")));
            return;
        }
        if (!GardaTroBindFragment.isCodeValid(fragment)) {
            GardaTroToast.showMessage(this.fragment.getActivity(), this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(), "ly_forget_pwd_invaild_ver_code")));
            return;
        }
        // A new dialog is created on every accepted click. This method never dismisses it; the
        // same instance goes to BindSignCallback.
        GardaTroProgressDialog progressDialog = GardaTroProgressDialog.createDialog(this.fragment.getActivity());
        progressDialog.show();
        // Field texts are sent exactly as typed, without trimming.
        GardaTroCore.instance().bindPhoneSigner(this.fragment.getActivity(), this.fragment.phoneEdit.getText().toString(), this.fragment.codeEdit.getText().toString(), new BindSignCallback(this, progressDialog));
    }
}
