/*
 * Turns a received broadcast into a successful logout for the game's user listener.
 */
package com.bririrex.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bririrex.game.model.SGResult;
import com.bririrex.game.utils.SGLog;

public class LoginOutBroadcastReceiver extends BroadcastReceiver {
	
	public static final String LOGINOUT_ACTION = "CCPAY_LOGINOUT_ACTION";

	@Override
	public void onReceive(Context context, Intent intent) {
		SGLog.e("============logout===========");
		CHONGCHONGUserManagerImpl.userListener.onLogout(SGResult.succ);
	}

}
