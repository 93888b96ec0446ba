/*
 * Sets the inherited grid to one column with 0.5 dp horizontal spacing and the common_line
 * divider; vertical spacing keeps the value the parent gives it.
 */
package com.garnorio.ccpay.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.ccpay.adapter.AdapterUtils;

public class UserOrderInfoGridLayout extends CustomGridLayout {

    public UserOrderInfoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnCount = 1;
        horizontalSpacing = AdapterUtils.dpToPx(context, 0.5f);

        setDividerResource("common_line");
    }
}
