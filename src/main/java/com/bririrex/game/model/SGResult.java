/*
 * An immutable outcome value built only through the static factories; success depends on the code
 * alone, so a code of 1000 is OK with any message.
 */
package com.bririrex.game.model;

/**
 * A result code with its message and data; code 1000 is success.
 */
public class SGResult {
	public static final int CODE_SUCC = 1000;
	/**
	 * Test results with isOK rather than by identity, because withCodeMsg(1000, ...) is a success
	 * too.
	 */
	public static final SGResult succ = new SGResult(CODE_SUCC, "success", null);
	public static final SGResult unknown = new SGResult(-1, "unknown", null);

	private final int code;
	private final String msg;
	private final Object data;

	private SGResult(int code, String msg, Object data) {
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	public static SGResult withCodeMsg(int code, String msg) {
		return new SGResult(code, msg, null);
	}

	public static SGResult withCodeMsg(int code, String msg, Object data) {
		return new SGResult(code, msg, data);
	}

	public boolean isOK() {
		return code == CODE_SUCC;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		// Used by the log lines; data is printed through its own toString, or as "null".
		return "SGResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
	}
}
