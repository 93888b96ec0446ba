package com.garnorio.ccpay.callback;

/**
 * An object that FinishRegistry can finish.
 */
public interface Finishable {
	void finish();
}
