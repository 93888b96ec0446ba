package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A post's text; its clickable spans answer taps.
 */
public class PostContentView extends TextView {

    public PostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(CharSequence content) {
        setText(content);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** showAll false cuts the text to maxLines. */
    public void setContent(CharSequence content, boolean showAll, int maxLines) {
        setMaxLines(showAll ? Integer.MAX_VALUE : maxLines);
        setContent(content);
    }
}
