package com.garnorio.ccpay.res.span;

/**
 * Hears a tap on a user's name (or a floor) with the ids it carries.
 */
public interface SpanClickListener {
    void onSpanClick(String id, String userId, String userName);
}
