/*
 * A completion callback that receives an SGResult together with a Bundle of extra values.
 */
package com.bririrex.game.interf;

import android.os.Bundle;

import com.bririrex.game.model.SGResult;

public interface SGCommonResult {
	void onComplete(SGResult result, Bundle data);
}
