package com.garnorio.ccpay.app.application;

import android.app.Application;

/**
 * The CCPay SDK's Application.
 */
public class CCPayApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
