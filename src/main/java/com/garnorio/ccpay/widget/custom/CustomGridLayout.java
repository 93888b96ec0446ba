/*
 * Places children row by row into columnCount equal-width columns, measuring each child at the
 * cell width and sizing each row by its tallest child. The gaps between cells are painted with
 * dividerPaint, which stays transparent until setDividerResource picks a colour.
 */
package com.garnorio.ccpay.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.res.ToastUtil;

/**
 * Lays its children out in columnCount equal columns, horizontalSpacing between columns and
 * verticalSpacing (0.5 dp unless a subclass sets it) between rows; the gaps are drawn in the
 * divider colour.
 */
public class CustomGridLayout extends ViewGroup {
    protected int columnCount = 2;
    protected int horizontalSpacing;
    protected int verticalSpacing;
    private final Paint dividerPaint = new Paint();

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; this turns it on so the dividers get drawn.
        setWillNotDraw(false);
        verticalSpacing = AdapterUtils.dpToPx(context, 0.5f);
        dividerPaint.setColor(Color.TRANSPARENT);
    }

    /** The divider colour, by name. */
    public final void setDividerResource(String colorName) {
        dividerPaint.setColor(getResources().getColor(ToastUtil.getResourceId(getContext(), colorName, "color")));
        invalidate();
    }

    private int cellWidth(int width) {
        // Example: width 300 with 10 px padding on each side, 2 columns and 20 px horizontal
        // spacing gives (300 - 20 - 20) / 2 = 130 px per cell. Integer division drops any leftover
        // pixel.
        return (width - getPaddingLeft() - getPaddingRight() - (columnCount - 1) * horizontalSpacing) / columnCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth(width), MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes at its last column or at the last child, so a half-filled last row
            // still counts. Spacing is added only before rows after the first: for example, 3
            // children in 2 columns give row1 + spacing + row2.
            if (i % columnCount == columnCount - 1 || i == getChildCount() - 1) {
                height += rowHeight + (i < columnCount ? 0 : verticalSpacing);
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = cellWidth(r - l);
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columnCount) * (cellWidth + horizontalSpacing);
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Only a full row moves top down, matching the spacing onMeasure counts. Each child
            // keeps its own measured height, not the row's.
            if (i % columnCount == columnCount - 1) {
                top += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child past the first column gets a bar in the gap to its left. The first child of
            // each later row gets a full-width bar in the gap above it.
            if (i % columnCount > 0) {
                canvas.drawRect(child.getLeft() - horizontalSpacing, child.getTop(), child.getLeft(), child.getBottom(), dividerPaint);
            } else if (i > 0) {
                canvas.drawRect(getPaddingLeft(), child.getTop() - verticalSpacing, getWidth() - getPaddingRight(), child.getTop(), dividerPaint);
            }
        }
    }
}
