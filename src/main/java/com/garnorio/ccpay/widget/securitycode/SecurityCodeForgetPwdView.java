/*
 * Security-code button with an empty request step, so a valid click only runs the inherited
 * countdown; detaching adds no behaviour.
 */
package com.garnorio.ccpay.widget.securitycode;

import android.content.Context;
import android.util.AttributeSet;

public class SecurityCodeForgetPwdView extends SecurityCodeBasic {
	
	public SecurityCodeForgetPwdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void requestSecurityCode() {
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
