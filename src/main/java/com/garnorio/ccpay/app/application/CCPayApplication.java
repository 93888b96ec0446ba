package com.garnorio.ccpay.app.application;

import android.app.Application;

import com.garnorio.ccpay.task.RequestTask;

/**
 * The CCPay SDK's Application.
 */
public class CCPayApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		RequestTask.init(this);
	}
}
