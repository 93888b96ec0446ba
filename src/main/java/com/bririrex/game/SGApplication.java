/*
 * Application class that sets up the CCPay SDK's application utilities with this instance before
 * the base application's onCreate runs.
 */
package com.bririrex.game;

import android.content.Context;

import com.garnorio.ccpay.app.application.CCPayApplication;
import com.garnorio.ccpay.sdk.CCPaySdkApplicationUtils;
import com.bririrex.game.utils.SGLog;

public class SGApplication extends CCPayApplication {

	@Override
	public void onCreate() {
		SGLog.i("============SGApplication onCreate==================");
		CCPaySdkApplicationUtils.getInstance(this);
		super.onCreate();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
}
