/*
 * Holds one channel proxy, which initCallBack passes into the runnable it posts.
 */
package com.bririrex.game;

final class GameProxyHolder {
	final SGGameProxyCommon proxy;

	GameProxyHolder(SGGameProxyCommon proxy) {
		this.proxy = proxy;
	}
}
