/*
 * A Handler on the main looper that passes every message to the security-code button. The button's
 * handleMessage therefore runs on the UI thread, whichever thread sends the ticks.
 */
package com.garnorio.ccpay.res;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garnorio.ccpay.widget.securitycode.SecurityCodeBasic;

/**
 * Passes each countdown tick to the security-code button.
 */
public final class CountdownHandler extends Handler {
    private final SecurityCodeBasic button;

    public CountdownHandler(SecurityCodeBasic button) {
        super(Looper.getMainLooper());
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        button.handleMessage(msg);
    }
}
