/*
 * Draws a red marker for a bar with two choices: an upward triangle centred over the chosen half,
 * and a 1.5 dp line across the bottom. The triangle's path depends on both the measured size and
 * the selection. It is therefore rebuilt after every measure pass and on every setSelection call.
 * onDraw only paints the stored path and the line with one shared anti-aliased paint.
 */
package com.garnorio.ccpay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.res.ToastUtil;

/**
 * 快速注册选择栏目
 *
 */
public class FastRegiestSelectedView extends View {


    private Path path;

    /**
     * 底部横线的高度
     */
    private int indicatorHeight;

    private Paint paint = new Paint();

    /**
     * 当前选择的项,1为右边，其余为左边
     */
    private int selection;

    public FastRegiestSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(ToastUtil.getResourceId(context,"common_basic_red","color")));
        path = new Path();

        indicatorHeight = AdapterUtils.dpToPx(context,1.5f);
    }

    /**
     * 表示当前选择的项
     *
     * @param position 1为右边，其余为左边
     */
    public void setSelection(int position) {
        selection = position;
        // The path is rebuilt before invalidate so the redraw that follows paints the triangle on
        // the newly chosen side.
        buildTrianglePath();
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制三角形
        canvas.drawPath(path, paint);
        // 绘制底部横线
        canvas.drawRect(0, getHeight() - indicatorHeight, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width and height are only known after super.onMeasure, so the path is built
        // after that call and not before.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 计算三角形路径
        buildTrianglePath();
    }

    /**
     * 创建三角形的路径
     */
    private void buildTrianglePath() {
        // The left half's centre sits at a quarter of the width, and selection 1 moves it to three
        // quarters. For example, a width of 400 gives x 100 or 300. The division runs before the
        // multiply, so a width of 402 also gives 100 and 300.
        int centerX = getMeasuredWidth() / 4;
        if (selection == 1)
            centerX = getMeasuredWidth() / 4 * 3;
        if (path != null) {
            path.reset();
            // The base sits on top of the bottom line, and its half-width equals half the height.
            // With height 40 and a 3 px line, the triangle runs from centerX-20 to centerX+20 at y
            // 37, up to its apex at y 0.
            path.moveTo(centerX - getMeasuredHeight() / 2, getMeasuredHeight() - indicatorHeight);
            path.lineTo(centerX, 0);
            path.lineTo(centerX + getMeasuredHeight() / 2, getMeasuredHeight() - indicatorHeight);
            path.close();
        }
    }
}
