/*
 * Sets up the inherited grid as a single column with 0.5 dp horizontal spacing and the common_line
 * divider, with vertical spacing left to the parent.
 */
package com.garnorio.ccpay.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.ccpay.adapter.AdapterUtils;

public class UserOrderPayGridLayout extends CustomGridLayout {

    public UserOrderPayGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnCount = 1;
        horizontalSpacing = AdapterUtils.dpToPx(context, 0.5f);
        setDividerResource("common_line");
    }
}
