/*
 * The two outcomes an exiter reports: onNo3rdExiterProvide or onExit.
 */
package com.bririrex.game.interf;

public interface SGExitCallbackInf {
	void onNo3rdExiterProvide();

	void onExit();
}
