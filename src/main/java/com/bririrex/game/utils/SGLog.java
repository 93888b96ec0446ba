/*
 * Writes info and error log lines under the single fixed tag SGGame.
 */
package com.bririrex.game.utils;

import android.util.Log;

public class SGLog {
	public static final String TAG = "SGGame";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
