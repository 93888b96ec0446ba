/*
 * Application class that adds nothing to SGApplication's startup beyond calling its onCreate.
 */
package com.lorranor.luan2;

import com.bririrex.game.SGApplication;

public class AppBaseData extends SGApplication {
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
