/*
 * The private constructor forces creation through createDialog, which presets the message and
 * indeterminate mode; the caller still has to call show and dismiss.
 */
package com.gardatro.sdk.weight;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A waiting dialog the user cannot cancel.
 */
public class GardaTroProgressDialog extends ProgressDialog {

    private GardaTroProgressDialog(Context context) {
        super(context);
    }

    public static GardaTroProgressDialog createDialog(Context context) {
        GardaTroProgressDialog dialog = new GardaTroProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.setIndeterminate(true);
        // Neither the back key nor a tap outside closes it; only dismiss does.
        dialog.setCancelable(false);
        return dialog;
    }
}
