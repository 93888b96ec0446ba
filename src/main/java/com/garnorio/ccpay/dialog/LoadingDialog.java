package com.garnorio.ccpay.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A loading dialog with a message, not cancelable by the user.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setCancelable(false);
    }
}
