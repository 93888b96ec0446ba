/*
 * Shows a full-screen picture that cannot be cancelled, then a main-looper timer removes it and
 * notifies the caller.
 */
package com.bririrex.game;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * The channel's splash: a picture for the orientation (1 landscape, else portrait) that closes
 * itself after SHOW_MILLIS and then calls back.
 */
public class SplashLhhDialog {
	/**
	 * The delay in milliseconds between show and the dismiss-plus-callback.
	 */
	static final long SHOW_MILLIS = 1500;

	public interface ICallBack {
		void onResult();
	}

	public static void show(Activity activity, int orientation, final ICallBack callBack) {
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		// The drawable is resolved by name in the host package.
		image.setImageResource(activity.getResources().getIdentifier(
				orientation == 1 ? "splash_landscape" : "splash_portrait", "drawable", activity.getPackageName()));
		dialog.setContentView(image);
		// The back key cannot close it, so only the timer ends the splash.
		dialog.setCancelable(false);
		dialog.show();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
				// This runs after dismiss, so the splash is already closing when the game
				// continues.
				callBack.onResult();
			}
		}, SHOW_MILLIS);
	}
}
