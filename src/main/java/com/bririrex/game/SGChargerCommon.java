/*
 * Declares the two payment entry points, fixed and unfixed amount, that a channel charger
 * implements.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

public abstract class SGChargerCommon {
	public abstract void payFixed(Context context, SGPayParam param);

	public abstract void payUnFixed(Context context, SGPayParam param);
}
