/*
 * Holds objects that are closed together. Each Finishable is kept once, and finishAll calls finish
 * on every one and then empties the list.
 */
package com.garnorio.ccpay.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *	收集带有 finish() 方法的对象，并提供统一结束所有这些对象的功能。
 *
 */

public final class FinishRegistry {
	/** 唯一实例 */
	private static FinishRegistry instance = null;
	
	/** 同步锁 */
	private static Object lock = new Object();

	/** 所有需要统一结束的对象 */
	private List finishables;
	
	private FinishRegistry() {
		finishables = new ArrayList();
	}
	
	/**
	 * 获得唯一实例
	 */
	public static FinishRegistry getInstance() {
		if(instance == null) {
			synchronized (lock) {
				if(instance == null) {
					instance = new FinishRegistry();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 注册对象
	 */
	public final void addFinishable(Finishable finishable) {
		if(!finishables.contains(finishable)) {
			finishables.add(finishable);
		}
	}
	
	/**
	 * 将对象从集合中移除
	 */
	public final void removeFinishable(Finishable finishable) {
		if(finishables != null) {
			finishables.remove(finishable);
		}
	}
	
	/**
	 * 对所有注册对象调用 finish()，然后清空集合
	 */
	public final void finishAll() {
		if(finishables != null) {
			int limit = finishables.size();
			// Walks from the last registered object to the first, so removing index i leaves the
			// lower indices still to be visited unchanged.
			for(int i = limit - 1; i >= 0; i--) {
				try {
					Finishable curFinish = (Finishable)finishables.get(i);
					curFinish.finish();
					// Runs only when finish returned normally. An entry whose finish threw stays
					// until the clear below, which empties the list either way.
					finishables.remove(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			finishables.clear();
		}
	}
}
