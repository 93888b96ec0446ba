/*
 * Handles exit without a third-party exit screen. exit always hands control back through the
 * callback's onNo3rdExiterProvide, and has3rdExitView always returns false.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGExiterInf;

public class CHONGCHONGExiter implements SGExiterInf {
	
	private static CHONGCHONGExiter uniqueInstance = null;
	
	public static CHONGCHONGExiter instance() {
		if(uniqueInstance == null) {
			uniqueInstance = new CHONGCHONGExiter();
		}
		return uniqueInstance;
	}
	
	@Override
	public void exit(Activity activity, SGExitCallbackInf callBack) {
		callBack.onNo3rdExiterProvide();
	}

	@Override
	public boolean has3rdExitView(Activity activity) {
		return false;
	}

}
