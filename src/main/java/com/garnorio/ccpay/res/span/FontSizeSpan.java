/*
 * Draws its text range in a given colour and pixel size. The size also applies during measuring,
 * so the line layout makes room for it.
 */
package com.garnorio.ccpay.res.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text in a colour and a size (px).
 */
public class FontSizeSpan extends MetricAffectingSpan {
    private final int color;
    private final float textSize;

    public FontSizeSpan(int color, float textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Only the size is set here, because colour does not affect measurement.
        paint.setTextSize(textSize);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setTextSize(textSize);
    }
}
