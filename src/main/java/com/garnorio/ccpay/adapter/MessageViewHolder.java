/*
 * Caches a system-message row's title, description and time views; SystemMessageAdapter keeps one
 * in each row's tag.
 */
package com.garnorio.ccpay.adapter;

import android.widget.TextView;

final class MessageViewHolder {
    TextView titleView, descView, timeView;

    MessageViewHolder() {
    }
}
