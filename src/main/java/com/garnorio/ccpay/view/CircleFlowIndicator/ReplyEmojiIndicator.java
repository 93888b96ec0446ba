/*
 * Sets the inherited dot indicator to three dots spaced 5 dp apart, drawn in the common_basic_bg
 * colour, with the first dot shown in common_basic_red as selected.
 */
package com.garnorio.ccpay.view.CircleFlowIndicator;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.ccpay.adapter.AdapterUtils;

public class ReplyEmojiIndicator extends CircleFlowIndicator {

	public ReplyEmojiIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		dotCount = 3;
		dotSpacing = AdapterUtils.dpToPx(context, 5.0f);
		normalColor = getColorResource("common_basic_bg");
		selectedColor = getColorResource("common_basic_red");
		selectedIndex = 0;
	}

}
