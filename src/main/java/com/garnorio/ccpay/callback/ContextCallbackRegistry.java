package com.garnorio.ccpay.callback;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *	上下文回调注册表，负责管理所有带有 Context 参数的回调。
 *
 */

public final class ContextCallbackRegistry {
	
	/** 唯一实例 */
	private static ContextCallbackRegistry instance = null;
	
	/** 同步锁 */
	private static Object lock = new Object();

	/**
	 * 事件回调集合，key 为 Context，value 为该 Context 对应的回调列表
	 */
	private HashMap callbacksByContext = null;
	
	private ContextCallbackRegistry() {
		super();
		callbacksByContext = new HashMap();
	}
	
	/**
	 * 获得唯一实例
	 */
	public static ContextCallbackRegistry getInstance() {
		if(instance == null) {
			synchronized (lock) {
				if(instance == null) {
					instance = new ContextCallbackRegistry();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 注册回调
	 * 
	 * @param context 回调对应的 Context
	 * @param callback 回调
	 */
	public final void register(Context context, ContextCallback callback) {
		// 从集合中获取该 Context 对应的回调
		List callbacks = (List) callbacksByContext.get(context);
		// 如果对应的回调列表为 null / 尚不存在，创建一个空列表并将其添加到集合中
		if(callbacks == null) {
			callbacks = new ArrayList();
			callbacksByContext.put(context, callbacks);
		}
		
		if(!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}
	
	/**
	 * 清除指定 Context 对应的所有回调，并通知这些回调
	 * 
	 * @param context 需要清除的 Context
	 */
	public final void clearContext(Context context) {
		// 获取该 Context 对应的所有回调
		List callbacks = (List) callbacksByContext.get(context);
		
		// 通知所有回调，然后清空列表
		if(callbacks != null) {
			int limit = callbacks.size();
			// 从后往前遍历列表并通知回调
			for(int i = limit - 1; i >= 0; i--) {
				try {
					ContextCallback callback = (ContextCallback)callbacks.get(i);
					callback.onDestroy();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 完成回调通知后，清除整个列表
			callbacks.clear();
		}
		
		// 将 context 对应的列表从集合中移除
		callbacksByContext.remove(context);
	}
}
