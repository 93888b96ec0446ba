/*
 * Parses text into a JSONObject; malformed input throws JSONException to the caller.
 */
package com.bririrex.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SGJson {
	public static JSONObject parse(String json) throws JSONException {
		return new JSONObject(json);
	}
}
