/*
 * Forwards the game's calls to channel singletons: user and role calls go to
 * CHONGCHONGUserManagerImpl, payFixed to CHONGCHONGCharger, lifecycle calls to
 * CHONGCHONGActivityStubImpl and exit to CHONGCHONGExiter. initWithConfig should run first,
 * because it copies the product id and orientation into the static SGVar fields that
 * applicationInit and getLoginSuccString read, and it stores the init callback. The uid given to
 * setUid goes into every submitExtendData bundle. Role calls report success to the game as soon as
 * they are forwarded.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.interf.SGRoleOptCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGGameConfig;
import com.bririrex.game.model.SGMoney;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes the game's calls to this build's channel classes (CHONGCHONG*).
 */
public class SGGameProxy extends SGGameProxyCommon {
	/**
	 * Sent as the platform value both in the init callback's bundle and in the login string.
	 */
	public static final String PLATFORM = "chongchong";
	/**
	 * Created lazily by instance(), so one proxy serves the whole process.
	 */
	private static SGGameProxy uniqueInstance = null;
	/**
	 * Stays null until setUid runs, and is then copied into each submitExtendData bundle.
	 */
	private String uid;

	public static SGGameProxy instance() {
		if (uniqueInstance == null) {
			uniqueInstance = new SGGameProxy();
		}
		return uniqueInstance;
	}

	public void initWithConfig(Activity activity, SGGameConfig config, SGCommonResult initCallback) {
		SGVar.productId = config.getProductId();
		SGVar.orientation = config.getOrientation();
		// Kept in the callback field inherited from SGGameProxyCommon.
		callback = initCallback;
	}

	public void setUserListener(Activity activity, SGUserListenerInf listener) {
		CHONGCHONGUserManagerImpl.instance().setUserListener(activity, listener);
	}

	public void applicationInit(Activity activity) {
		// Only logs the product id that initWithConfig stored.
		SGLog.i("applicationInit " + SGVar.productId);
	}

	/** Reaches the game's init callback on the main thread, naming this channel's platform. */
	public void initCallBack(SGResult result) {
		Bundle bundle = new Bundle();
		bundle.putString("platform", PLATFORM);
		// Posting to the main looper runs the completion on the UI thread, whatever thread called
		// initCallBack.
		new Handler(Looper.getMainLooper()).post(new CompleteRunnable(new GameProxyHolder(this), result, bundle, result));
	}

	public void login(Activity activity, Bundle bundle) {
		CHONGCHONGUserManagerImpl.instance().login(activity, bundle);
	}

	public void logout(Activity activity, Bundle bundle) {
		CHONGCHONGUserManagerImpl.instance().logout(activity, bundle);
	}

	/** The login string the game hands to its server. */
	public String getLoginSuccString(Bundle bundle) {
		JSONObject json = new JSONObject();
		try {
			// A key missing from the bundle gives null, and JSONObject.put removes a null value,
			// so that key is left out. For example, a bundle without "sid" yields only uid,
			// userName, productId and platform.
			json.put("uid", bundle.getString("uid"));
			json.put("sid", bundle.getString("sid"));
			json.put("userName", bundle.getString("userName"));
			json.put("productId", SGVar.productId);
			json.put("platform", PLATFORM);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void createRole(Activity activity, String roleName, String zoneId, String zoneName,
			SGRoleOptCallBackInf callBack) {
		// A new role has no level, so roleLevel is the empty string.
		SGRoleParam param = new SGRoleParam(roleName, "", zoneId, zoneName);
		SGLog.i("createRole " + param);
		CHONGCHONGUserManagerImpl.instance().roleCreate(activity, param);
		// The game is told of success at once, whatever the channel does with the role.
		callBack.onCreate(SGResult.succ);
	}

	public void upgradeRole(Activity activity, String roleName, String roleLevel, String zoneId, String zoneName,
			SGRoleOptCallBackInf callBack) {
		SGRoleParam param = new SGRoleParam(roleName, roleLevel, zoneId, zoneName);
		SGLog.i("upgradeRole " + param);
		CHONGCHONGUserManagerImpl.instance().roleUpgrade(activity, param);
		callBack.onUpgrade(SGResult.succ);
	}

	public void submitExtendData(Activity activity, HashMap<String, String> data) {
		Bundle bundle = new Bundle();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}
		// This is put after the caller's entries, so a "uid" key in data is replaced by the stored
		// uid, which is null if setUid never ran.
		bundle.putString("uid", uid);
		SGLog.i("submitExtendData " + bundle);
		CHONGCHONGUserManagerImpl.instance().submitExtendData(activity, bundle);
	}

	/**
	 * price is in fen; ext becomes the order id. The item's pay point (string-array pay_points, by
	 * item id) goes in otherInfo as {"goodsId": ...}; an item without one gets no otherInfo.
	 */
	public void payFixed(Activity activity, String productName, String itemId, int price, int count, String ext,
			SGPayCallBackInf payCallBack) {
		SGLog.i("payFixed " + productName + " " + itemId + " " + price);
		// The array is looked up by name in the running package, so each build can supply its own
		// pay_points.
		String[] payPoints = activity.getResources().getStringArray(
				activity.getResources().getIdentifier("pay_points", "array", activity.getPackageName()));
		// itemId must be a decimal index into pay_points; for example, "2" picks the third entry.
		int index = Integer.parseInt(itemId);
		String otherInfo = null;
		// An index past the end or an empty entry leaves otherInfo null. For example, with 3
		// entries an itemId of "5" sends no goods id.
		if (index < payPoints.length && !payPoints[index].isEmpty()) {
			try {
				otherInfo = new JSONObject().put("goodsId", payPoints[index]).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// ext becomes the order id, and price stays in fen inside SGMoney.
		CHONGCHONGCharger.instance().payFixed(activity,
				new SGPayParam(new SGMoney(price), itemId, ext, count, otherInfo, payCallBack));
	}

	public void showFloatMenu(Activity activity) {
		CHONGCHONGUserManagerImpl.instance().showFloatMenu(activity);
	}

	public void hideFloatMenu(Activity activity) {
		CHONGCHONGUserManagerImpl.instance().hideFloatMenu(activity);
	}

	public void onCreate(Activity activity) {
		CHONGCHONGActivityStubImpl.instance().onCreate(activity);
	}

	public void onStart(Activity activity) {
		CHONGCHONGActivityStubImpl.instance().onStart(activity);
	}

	public void onRestart(Activity activity) {
		CHONGCHONGActivityStubImpl.instance().onRestart(activity);
	}

	public void onResume(Activity activity) {
		CHONGCHONGActivityStubImpl.instance().onResume(activity);
	}

	public void onPause(Activity activity) {
		CHONGCHONGActivityStubImpl.instance().onPause(activity);
	}

	public void onStop(Activity activity) {
		CHONGCHONGActivityStubImpl.instance().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		CHONGCHONGActivityStubImpl.instance().onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		CHONGCHONGActivityStubImpl.instance().onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		CHONGCHONGActivityStubImpl.instance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void exit(Activity activity, SGExitCallbackInf callBack) {
		CHONGCHONGExiter.instance().exit(activity, callBack);
	}
}
