/*
 * Opens the dialer with a tel: URI built from the number. It is posted to the UI thread by
 * CcpayJsBridge.callPhone, and ACTION_DIAL fills in the number but leaves placing the call to the
 * user.
 */
package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.net.Uri;

final class CallPhoneRunnable implements Runnable {

    private CcpayJsBridge owner;
    private final String number;

    CallPhoneRunnable(final CcpayJsBridge owner, final String number) {
        super();
        this.owner = owner;
        this.number = number;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", this.number, null));
        this.owner.owner.activity.startActivity(intent);
    }
}
