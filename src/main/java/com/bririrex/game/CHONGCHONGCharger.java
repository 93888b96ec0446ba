/*
 * Turns the game's payment requests into CCPaySdk purchases. Only fixed-amount payments are
 * supported, and each one needs a goodsId read from the JSON in the pay param's otherInfo. Every
 * outcome, including setup failures, goes back through the param's pay callback, and the SDK's
 * numeric status is converted to SGResult values.
 */
package com.bririrex.game;

import android.content.Context;
import android.util.Log;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.OnPayListener;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.utils.SGJson;
import com.bririrex.sdk.utils.SGToast;

import org.json.JSONException;

public class CHONGCHONGCharger extends SGChargerCommon {
	
	private static CHONGCHONGCharger uniqueInstance = null;
	
	public static CHONGCHONGCharger instance() {
		if(uniqueInstance == null) {
			uniqueInstance = new CHONGCHONGCharger();
		}
		return uniqueInstance;
	}
	
	@Override
	public void payUnFixed(Context context, SGPayParam param) {
		// Non-fixed amounts are refused at once: the user sees a toast and the callback receives
		// SGResult.unknown.
		Log.i("chongchong Charger", "payUnFixed 不支持非定额支付！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！");
		SGToast.showMessage(context, "不支持非定额支付");
		param.getPayCallback().onPay(SGResult.unknown);
	}

	@Override
	public void payFixed(Context context, SGPayParam param) {
		Log.i("chongchong Charger",
				"payFixed 支付开始！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！");
		// The amount is taken in whole yuan, and it is passed to the SDK only on the mfyx product
		// path.
		int money = param.getMoney().valueOfRMBYuan().intValue();
		String otherInfo = param.getOtherInfo();
		
		// Missing or too-short otherInfo is rejected before parsing. For example, "{}" has length
		// 2 and is refused, so an accepted value has at least three characters.
		if (otherInfo == null || otherInfo.equalsIgnoreCase("") || otherInfo.length() <= 2) {
			SGToast.showMessage(context, "未配置支付点");
			param.getPayCallback().onPay(SGResult.unknown);
			return;
		}
		
		SGLog.e("other info:" + param.getOtherInfo());
		
		String goodsId = "";
		// If parsing or the goodsId lookup fails, the callback receives SGResult.unknown and the
		// method returns without calling the SDK.
		try {
			goodsId = SGJson.parse(otherInfo).getString("goodsId");
		} catch (NumberFormatException e) {
			e.printStackTrace();
			param.getPayCallback().onPay(SGResult.unknown);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			param.getPayCallback().onPay(SGResult.unknown);
			return;
		}
		
		if (goodsId == null || goodsId.equalsIgnoreCase("")) {
			SGToast.showMessage(context, "未配置支付点");
			param.getPayCallback().onPay(SGResult.unknown);
			return;
		}
		
		// When the product id is mfyx, the amount string is also sent to the SDK; other products
		// use the overload that takes only the goodsId and order id.
		if(SGVar.productId.equalsIgnoreCase("mfyx")) {
			CCPaySdk.getInstance().pay(goodsId, param.getOrderId(),
					String.valueOf(money), new OnPayListener() {
	
						@Override
						public void onPayResult(int status, String tn, String amount) {
							// Status 200 means success. Statuses 201 and 202 become code -990000
							// with a failure message, and 203 uses the same code with a cancel
							// message.
							switch (status) {
							case 200:
								param.getPayCallback().onPay(SGResult.succ);
								break;
							case 201:
								param.getPayCallback().onPay(
										SGResult.withCodeMsg(-990000, "支付失败"));
								break;
							case 202:
								param.getPayCallback().onPay(
										SGResult.withCodeMsg(-990000, "支付失败"));
								break;
							case 203:
								param.getPayCallback().onPay(
										SGResult.withCodeMsg(-990000, "支付取消"));
								break;
							}
						}
					});
		}else{
			CCPaySdk.getInstance().pay(goodsId, param.getOrderId(),
					new OnPayListener() {
			
					@Override
					public void onPayResult(int status, String tn, String amount) {
						switch (status) {
						case 200:
							param.getPayCallback().onPay(SGResult.succ);
							break;
						case 201:
							param.getPayCallback().onPay(
											SGResult.withCodeMsg(-990000, "支付失败"));
							break;
						case 202:
							param.getPayCallback().onPay(
											SGResult.withCodeMsg(-990000, "支付失败"));
							break;
						case 203:
							param.getPayCallback().onPay(
											SGResult.withCodeMsg(-990000, "支付取消"));
							break;
						}
					}
				});
		}
		
		// These lines run as soon as the pay call returns, whatever the payment result turns out
		// to be.
		SGLog.e("=======PAY====getItemId:" + param.getItemId());
		SGLog.e("=======PAY====getOrderId:" + param.getOrderId());
		SGLog.e("=======PAY====money:" + money);
	}
}
