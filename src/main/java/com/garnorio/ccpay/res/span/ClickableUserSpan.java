/*
 * Draws a user's name in a set colour and pixel size without an underline. On a tap it sets the
 * TextView's highlight colour and passes the id, user id and user name to the listener.
 */
package com.garnorio.ccpay.res.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A user's name in its colour and size; a tap goes to the listener with the ids.
 */
public class ClickableUserSpan extends ClickableSpan {
    private final SpanClickListener listener;
    private final String id, userId, userName;
    private final int color, highlightColor;
    private final float textSize;

    public ClickableUserSpan(SpanClickListener listener, String id, String userId, String userName, int color,
                             float textSize, int highlightColor) {
        this.listener = listener;
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.color = color;
        this.textSize = textSize;
        this.highlightColor = highlightColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setTextSize(textSize);
        // ClickableSpan draws an underline by default; this turns it off.
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        ((TextView) widget).setHighlightColor(highlightColor);
        // With a null listener, the tap only changes the highlight colour.
        if (listener != null) {
            listener.onSpanClick(id, userId, userName);
        }
    }
}
