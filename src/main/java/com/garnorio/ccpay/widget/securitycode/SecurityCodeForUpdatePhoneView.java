/*
 * Security-code button whose request step is empty, so a valid click only runs the inherited
 * countdown; setNext ignores its flag and detaching adds nothing.
 */
package com.garnorio.ccpay.widget.securitycode;

import android.content.Context;
import android.util.AttributeSet;

public class SecurityCodeForUpdatePhoneView extends SecurityCodeBasic {
	
	public SecurityCodeForUpdatePhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void requestSecurityCode() {
	}

	public void setNext(boolean isNext) {
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
