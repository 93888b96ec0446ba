package com.garnorio.ccpay.callback;

/**
 *	带有 Context 参数的回调，会在其所属的 Context 被清除时调用。
 *
 */

public interface ContextCallback {
	void onDestroy();
}
