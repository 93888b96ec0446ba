/*
 * Sets the inherited grid to a single column with 0.5 dp of horizontal and vertical spacing. Rows
 * are separated by the common_line divider, and these values are set after the parent constructor
 * has run.
 */
package com.garnorio.ccpay.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.ccpay.adapter.AdapterUtils;

/**
 * 单列、带分隔线的网格布局
 */
public class CommunityPlateDetailNoticeLayout extends CustomGridLayout {

    public CommunityPlateDetailNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnCount = 1;
        horizontalSpacing = AdapterUtils.dpToPx(context, 0.5f);
        verticalSpacing = AdapterUtils.dpToPx(context, 0.5f);

        setDividerResource("common_line");
    }
}
