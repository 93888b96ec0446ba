/*
 * Pops up a dialog for one change-log row. Its title is the item's type, and its message gives the
 * amount and the formatted time. The single button has no listener, so it only closes the dialog.
 */
package com.garnorio.ccpay.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.ui.model.ChangeLogItem;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a balance change whole.
 */
final class ChangeLogClickListener implements View.OnClickListener {
    private final Context context;
    private final ChangeLogItem item;

    ChangeLogClickListener(Context context, ChangeLogItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Date reads item.time as epoch milliseconds. The pattern gives a 24-hour clock with
        // seconds, shown in the device's default time zone.
        new AlertDialog.Builder(context).setTitle(item.type)
                .setMessage("金额：" + item.num + "元\n时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.time)))
                .setPositiveButton("确定", null).show();
    }
}
