package com.garnorio.ccpay.callback;

/**
 * 	事件监听器，接收初级/二级事件
 *
 */

public interface EventListener {
	/**
	 * 处理初级事件
	 * 
	 * @param name 事件名称
	 */
	void onPrimary(String name);
	
	/**
	 * 处理二级事件
	 * 
	 * @param name 事件名称
	 */
	void onSecondary(String name);
}
