/*
 * Connects the game's activity lifecycle to the CCPaySdk. Create starts the wrapper's
 * splash-and-init sequence. Pause and resume are forwarded to Stats, and destroy ends the SDK
 * login session. Each override calls the base class before its own work.
 */
package com.bririrex.game;

import android.app.Activity;
import android.util.Log;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.Stats;

public class CHONGCHONGActivityStubImpl extends SGActivityStubBase {
	private static final String TAG = "sg-chongchong";
	private static CHONGCHONGActivityStubImpl uniqueInstance = null;
	
	public static CHONGCHONGActivityStubImpl instance() {
		if(uniqueInstance == null) {
			uniqueInstance = new CHONGCHONGActivityStubImpl();
		}
		return uniqueInstance;
	}
	
	public void onCreate(Activity context) {
		super.onCreate(context);
		Log.e(TAG, "onCreate");
		// Only the splash dialog starts here; the SDK itself is initialised after the splash
		// reports back.
		CHONGCHONGWrapper.instance().init(context);
	}

	public void onDestroy(Activity context) {
		super.onDestroy(context);
		Log.e(TAG, "onDestroy");
		CCPaySdk.getInstance().onLogOutApp();
	}

	public void onPause(Activity context) {
		super.onPause(context);
		Log.e(TAG, "onPause");
		Stats.onPause(context);
	}

	public void onResume(Activity context) {
		super.onResume(context);
		Log.e(TAG, "onResume");
		Stats.onResume(context);
	}
	
	public void onStop(Activity context) {
		super.onStop(context);
		Log.e(TAG, "onStop");
	}
}
