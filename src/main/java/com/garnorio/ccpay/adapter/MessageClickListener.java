/*
 * On a tap, shows a dialog with a system message's title and its full description. The one button
 * has no listener, so it only closes the dialog.
 */
package com.garnorio.ccpay.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.garnorio.ccpay.bean.SystemMessageItem;

/**
 * Shows a system message whole.
 */
final class MessageClickListener implements View.OnClickListener {
    private final SystemMessageAdapter adapter;
    private final SystemMessageItem item;

    MessageClickListener(SystemMessageAdapter adapter, SystemMessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The dialog takes the tapped view's context rather than a stored one, so it opens in the
        // window that holds the row.
        new AlertDialog.Builder(v.getContext()).setTitle(item.title).setMessage(item.desc)
                .setPositiveButton("确定", null).show();
    }
}
