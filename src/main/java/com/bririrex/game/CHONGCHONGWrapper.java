/*
 * Runs SDK start-up behind a splash screen. When SplashLhhDialog reports its result, the SDK is
 * initialised and an account-change listener is registered. Only after that is the game proxy told
 * that init succeeded.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Handler;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.OnChangeAccountListener;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;

public class CHONGCHONGWrapper {
	
	private static CHONGCHONGWrapper uniqueInstance = null;

	public static CHONGCHONGWrapper instance() {
		if(uniqueInstance == null) {
			uniqueInstance = new CHONGCHONGWrapper();
		}
		return uniqueInstance;
	}

	void init(final Activity act) {
		SplashLhhDialog.show(act, SGVar.orientation, new SplashLhhDialog.ICallBack() {
			@Override
			public void onResult() {
				CCPaySdk.getInstance().init(act);
				
				CCPaySdk.getInstance().setOnChangeAccountListener(new OnChangeAccountListener() {
					
					@Override
					public void onLoginSuccess(String uid,
							String token, String userName) {
						// A successful account switch is reported as a logout one second later,
						// through a Handler bound to the current thread's looper.
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								CHONGCHONGUserManagerImpl.userListener.onLogout(SGResult.succ);
							}
						}, 1000);
						
					}
					
					@Override
					public void onLoginFail() {
						// A failed or cancelled switch is reported as SGResult.unknown through the
						// login callback.
						CHONGCHONGUserManagerImpl.userListener.onLogin(SGResult.unknown);
						
					}
					
					@Override
					public void onLoginCancel() {
						CHONGCHONGUserManagerImpl.userListener.onLogin(SGResult.unknown);
					}
				});
				
				SGGameProxy.instance().initCallBack(SGResult.succ);
			}
		});
	}

}
