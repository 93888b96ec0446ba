/*
 * Channel exit handling: starts exit with a callback and says whether a channel exit view exists.
 */
package com.bririrex.game.interf;

import android.app.Activity;

public interface SGExiterInf {
	void exit(Activity activity, SGExitCallbackInf callBack);

	boolean has3rdExitView(Activity activity);
}
