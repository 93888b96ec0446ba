package com.bririrex.game.model;

/**
 * The config values the channel classes read.
 */
public class SGVar {
	public static String productId = "";
	public static int orientation;
}
