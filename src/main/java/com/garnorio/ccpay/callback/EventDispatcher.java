/*
 * Sends each named event to every registered EventListener through onPrimary or onSecondary, in
 * the order the listeners were added. A listener is stored once however often it is added. An
 * exception from one listener is printed and does not stop delivery to the rest.
 */
package com.garnorio.ccpay.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 	事件分发器，负责管理所有的初级和二级事件监听器，并将事件分发到这些监听器的对应方法中
 *
 *	 事件分发器 采用单例模式实现，唯一实例可以通过静态方法 getInstance() 获得
 *
 */

public final class EventDispatcher {
	/** 事件分发器唯一实例 */
	private static EventDispatcher instance = null;
	
	/** 同步锁 */
	private static Object lock = new Object();

	/**
	 * 监听器集合
	 */
	private List listeners = null;
	
	private EventDispatcher() {
		super();
		
		listeners = new ArrayList();
	}
	
	/**
	 * 获得事件分发器唯一实例
	 */
	public static EventDispatcher getInstance() {
		if(instance == null) {
			synchronized (lock) {
				if(instance == null) {
					instance = new EventDispatcher();
				}
			}
		}
		return instance;
	}

	/**
	 * 添加监听器
	 */
	public final void addListener(final EventListener listener) {
		if(!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * 移除监听器
	 */
	public final void removeListener(final EventListener listener) {
		listeners.remove(listener);
	}
	
	/** 分发初级事件 */
	public final void dispatchPrimary(String name) {
		// The size is read again on each pass, so a listener added by a callback is also called
		// during the same dispatch.
		for(int i = 0; i < this.listeners.size(); i++) {
			try {
				EventListener curListener = (EventListener)this.listeners.get(i);
				curListener.onPrimary(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/** 分发二级事件 */
	public final void dispatchSecondary(String name) {
		for(int i = 0; i < this.listeners.size(); i++) {
			try {
				EventListener curListener = (EventListener)this.listeners.get(i);
				curListener.onSecondary(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
