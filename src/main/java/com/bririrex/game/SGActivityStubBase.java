/*
 * Gives every lifecycle and intent callback a default body, so a subclass overrides only the hooks
 * it uses.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;

import com.bririrex.game.utils.SGLog;

/**
 * The lifecycle hooks a channel overrides; each logs that it was reached.
 */
public class SGActivityStubBase {
	public void onCreate(Activity context) {
		SGLog.i("stub onCreate");
	}

	public void onStart(Activity context) {
		SGLog.i("stub onStart");
	}

	public void onRestart(Activity context) {
		SGLog.i("stub onRestart");
	}

	public void onResume(Activity context) {
		SGLog.i("stub onResume");
	}

	public void onPause(Activity context) {
		SGLog.i("stub onPause");
	}

	public void onStop(Activity context) {
		SGLog.i("stub onStop");
	}

	public void onDestroy(Activity context) {
		SGLog.i("stub onDestroy");
	}

	public void onNewIntent(Intent intent) {
		SGLog.i("stub onNewIntent");
	}

	/**
	 * Logs only the two codes; the returned Intent is neither logged nor read.
	 */
	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		SGLog.i("stub onActivityResult " + requestCode + " " + resultCode);
	}
}
