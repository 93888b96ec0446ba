/*
 * An ImageView that spins its image around its own centre, one linear full turn per second,
 * repeating until it is stopped. The view's attached animation is the only state: start, stop and
 * isRotating all work through getAnimation.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 转动的刷新View
 *
 */
public class RefreshView extends ImageView {

	public RefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshView(Context context) {
		super(context);
	}

	/**
	 * 开始转动控件
	 */
	public final void startRotation() {
		// An attached animation is only started if it has not started yet, so calling this again
		// while spinning does not reset the spin.
		if (getAnimation() != null) {
			if (!getAnimation().hasStarted()) {
				getAnimation().startNow();
			}
		} else {
			// The pivot comes from the current size, so if this is called before layout (size 0)
			// the view turns around its top-left corner.
			float pivotX = getWidth() / 2f;
			float pivotY = getHeight() / 2f;
			RotateAnimation animation = new RotateAnimation(0, 360, pivotX, pivotY);
			animation.setDuration(1000);
			animation.setRepeatCount(Animation.INFINITE);
			animation.setInterpolator(new LinearInterpolator());
			startAnimation(animation);
		}
	}

	/**
	 * 停止转动控件
	 */
	public final void stopRotation() {
		// This removes the animation entirely, so the next startRotation builds a new one using
		// the size at that time.
		clearAnimation();
	}

	/**
	 * 是否转动中
	 *
	 * @return 是否转动中
	 */
	public final boolean isRotating() {
		Animation animation = getAnimation();
		return animation != null ? animation.hasStarted() : false;
	}
}
