/*
 * Connects the game's user interface to CCPaySdk login and account switching. One static listener,
 * set by setUserListener, receives the login and logout results. CHONGCHONGWrapper and
 * LoginOutBroadcastReceiver also read this listener directly. The role, data-reporting,
 * user-centre and float-menu hooks do nothing.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.OnLoginCallBack;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;

public class CHONGCHONGUserManagerImpl implements SGUserManagerInf {
	
	private static CHONGCHONGUserManagerImpl uniqueInstance = null;
	
	public static CHONGCHONGUserManagerImpl instance() {
		if(uniqueInstance == null) {
			uniqueInstance = new CHONGCHONGUserManagerImpl();
		}
		return uniqueInstance;
	}
	
	/**
	 * changeAccount, logout and the other classes call this field directly, so setUserListener
	 * must run before any of them.
	 */
	public static SGUserListenerInf userListener;
	public static String userName;

	@Override
	public void changeAccount(Activity activity, Bundle bundle) {
		// Asks the SDK to switch account, then immediately reports a successful logout to the
		// game.
		CCPaySdk.getInstance().changeAccount(activity);
		userListener.onLogout(SGResult.succ);
	}
	@Override
	public boolean isSupportChangeAccount() {
		return true;
	}
	
	@Override
	public void reportOptData(Activity activity, SGRoleParam param) {
	}

	@Override
	public void roleCreate(Activity activity, SGRoleParam param) {
	}

	@Override
	public void roleUpgrade(Activity activity, SGRoleParam param) {
	}

	@Override
	public void submitExtendData(Activity activity, Bundle bundle) {
	}

	@Override
	public void userCenter(Activity activity) {
	}
	
	@Override
	public void showFloatMenu(Activity activity) {
	}

	@Override
	public void hideFloatMenu(Activity activity) {
	}
	@Override
	public void login(Activity activity, Bundle extras) {
		CCPaySdk.getInstance().login(new OnLoginCallBack() {
			
			// Here userName is the callback parameter, which hides the static field of the same
			// name.
			@Override
			public void onLoginSuccess(String uid,
					String token, String userName) {
				Bundle bundle = new Bundle();  //账户信息
				bundle.putString("uid", uid);  //账户id，用于区分账号
				// Every '+' in the token is replaced by the literal "gardaTroSPR" before it is
				// stored as "sid".
				bundle.putString("sid", token.replace("+", "gardaTroSPR"));
				bundle.putString("userName", userName);  //用户名称
				// The proxy turns the bundle into a success string, which is passed as both
				// message arguments of a CODE_SUCC result.
				String succString = SGGameProxy.instance().getLoginSuccString(bundle);
				if(userListener != null) {
					userListener.onLogin(SGResult.withCodeMsg(SGResult.CODE_SUCC, succString, succString));
				}
			}
			
			@Override
			public void onLoginFail() {
				// Failure and cancel both report SGResult.unknown, so the game receives the same
				// result for either case.
				if(userListener != null) {
					userListener.onLogin(SGResult.unknown);
				}
			}
			
			@Override
			public void onLoginCancel() {
				if(userListener != null) {
					userListener.onLogin(SGResult.unknown);
				}
			}
		});
	}

	@Override
	public void logout(Activity activity, Bundle bundle) {
		// Unlike changeAccount, this tells the game about the logout before the SDK switches
		// account.
		userListener.onLogout(SGResult.succ);
		CCPaySdk.getInstance().changeAccount(activity);
	}

	@Override
	public void setUserListener(Activity activity,
			SGUserListenerInf listener) {
		userListener = listener;
	}
	
	@Override
	public boolean isHasUserCenter() {
		return false;
	}
}
