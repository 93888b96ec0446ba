/*
 * Carries one payment request as fixed values: the amount in fen, item id, order id, count, extra
 * info and the callback for the result.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGPayCallBackInf;

public class SGPayParam {
	private final SGMoney money;
	private final String itemId;
	private final String orderId;
	private final int count;
	/**
	 * JSON such as {"goodsId": ...} built by SGGameProxy.payFixed, or null when the item has no
	 * pay point.
	 */
	private final String otherInfo;
	private final SGPayCallBackInf payCallback;

	public SGPayParam(SGMoney money, String itemId, String orderId, int count, String otherInfo,
			SGPayCallBackInf payCallback) {
		this.money = money;
		this.itemId = itemId;
		this.orderId = orderId;
		this.count = count;
		this.otherInfo = otherInfo;
		this.payCallback = payCallback;
	}

	public SGMoney getMoney() {
		return money;
	}

	public String getItemId() {
		return itemId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	public SGPayCallBackInf getPayCallback() {
		return payCallback;
	}
}
