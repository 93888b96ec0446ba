/*
 * Starts an ACTION_VIEW intent for a QQ chat URI with the number appended as uin. It runs on the
 * UI thread for CcpayJsBridge.contactQQ.
 */
package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.net.Uri;

final class ContactQqRunnable implements Runnable {

    private CcpayJsBridge owner;
    private final String number;

    ContactQqRunnable(final CcpayJsBridge owner, final String number) {
        super();
        this.owner = owner;
        this.number = number;
    }

    @Override
    public final void run() {
        // The number is appended as given, so it must already be plain URI text.
        String qqApi = "mqqwpa://im/chat?chat_type=wpa&uin=" + this.number;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqApi));
        this.owner.owner.activity.startActivity(intent);
    }
}
