/*
 * Draws a horizontal row of dotCount filled circles with a 3 dp radius, dotSpacing apart inside
 * the padding. The dot at selectedIndex uses selectedColor and the rest use normalColor.
 * getColorResource resolves a colour resource by name.
 */
package com.garnorio.ccpay.view.CircleFlowIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.res.ToastUtil;

/**
 * A row of dotCount dots, dotSpacing apart: the one at selectedIndex in selectedColor, the others
 * in normalColor.
 */
public class CircleFlowIndicator extends View {
	protected int dotCount;
	protected int dotSpacing;
	protected int normalColor;
	protected int selectedColor;
	protected int selectedIndex;
	private final int dotRadius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotRadius = AdapterUtils.dpToPx(context, 3.0f);
	}

	protected final int getColorResource(String name) {
		return getResources().getColor(ToastUtil.getResourceId(getContext(), name, "color"));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: 3 dots of radius 6 px with spacing 10 need 3*12 + 2*10 = 56 px plus padding,
		// and zero dots need only the padding.
		setMeasuredDimension(
				resolveSize(getPaddingLeft() + getPaddingRight() + dotCount * 2 * dotRadius + Math.max(0, dotCount - 1) * dotSpacing, widthMeasureSpec),
				resolveSize(getPaddingTop() + getPaddingBottom() + 2 * dotRadius, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < dotCount; i++) {
			paint.setColor(i == selectedIndex ? selectedColor : normalColor);
			// Centres step by one diameter plus the spacing: with radius 6 and spacing 10, they
			// fall at 6, 28 and 50 px past the left padding.
			canvas.drawCircle(getPaddingLeft() + dotRadius + i * (2 * dotRadius + dotSpacing),
					getPaddingTop() + dotRadius, dotRadius, paint);
		}
	}
}
