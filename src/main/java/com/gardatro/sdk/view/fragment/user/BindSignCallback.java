/*
 * Both outcomes of a bind request first dismiss the waiting dialog. The bind fragment is reached
 * through the listener that started the request, and it must still be attached for getActivity to
 * work.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.engine.GardaTroCallback;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * The service's answer to a bind: the dialog goes, the message shows, and a bound phone closes
 * the screen.
 */
final class BindSignCallback implements GardaTroCallback {
    final BindClickListener listener;
    private final GardaTroProgressDialog progressDialog;

    BindSignCallback(BindClickListener listener, GardaTroProgressDialog progressDialog) {
        this.listener = listener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(String message) {
        // Dismissed first on both paths, so the waiting dialog does not outlive the request.
        progressDialog.dismiss();
        GardaTroBindFragment fragment = listener.fragment;
        GardaTroToast.showMessage(fragment.getActivity(), message);
        // The removal is committed asynchronously, so the screen closes on a later main-thread
        // pass.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @Override
    public void onFail(String message) {
        progressDialog.dismiss();
        GardaTroToast.showMessage(listener.fragment.getActivity(), message);
    }
}
