package com.garnorio.ccpay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for HelpAdapter.
 */
final class HelpViewHolder {
    TextView title, content;
    View line;
    ImageView arrow;
}
