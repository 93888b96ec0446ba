/*
 * Sets up the process's shared services once, at application start: the request base URL, the
 * crash handler and the default image loader.
 */
package com.garnorio.ccpay.app.application;

import android.app.Application;

import com.garnorio.ccpay.res.CrashHandler;
import com.garnorio.ccpay.task.RequestTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The CCPay SDK's Application.
 */
public class CCPayApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before any request, since every request URL is built as the static base URL
		// plus a path.
		RequestTask.init(this);
		CrashHandler.getInstance().init(this);
		// Runs only after the crash handler's init call.
		CrashHandler.getInstance().sendCachedReports();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
