/*
 * Receives the outcome of one payment as an SGResult.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

public interface SGPayCallBackInf {
	void onPay(SGResult result);
}
