package com.bririrex.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.utils.SGToast;

/**
 * What every channel's proxy shares: the platform it runs on and the game's init callback.
 */
public class SGGameProxyCommon {
	String platform;
	SGCommonResult callback;

	static void onPlatformSet(SGGameProxyCommon proxy) {
		SGLog.i("platform: " + proxy.platform);
	}

	/** Shows the text in a dialog that its button closes. */
	static void showDialogMessage(SGGameProxyCommon proxy, Context context, String text) {
		new AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
	}

	/** Shows the message and hands it on to the handler. */
	static void notifyMessage(Context context, String message, Handler handler) {
		SGToast.showMessage(context, message);
		handler.obtainMessage(0, message).sendToTarget();
	}

	/** Sets the dialog's progress to the message's arg1 and closes it once it is full. */
	static void updateProgress(Context context, ProgressDialog dialog, Message message) {
		dialog.setProgress(message.arg1);
		if (message.arg1 >= dialog.getMax()) {
			dialog.dismiss();
		}
	}
}
