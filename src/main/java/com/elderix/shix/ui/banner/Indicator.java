/*
 * Draws one round page-indicator dot. setState switches its fill between the theme color when
 * selected and a gray-blue otherwise, then repaints it.
 */
package com.elderix.shix.ui.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;

/**
 * @describe 轮播图 小标记
 */
public class Indicator extends View {

    /**
     * 画笔
     */
    private Paint mPaint;


    public Indicator(Context context) {
        super(context);
        init();
    }


    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // New dots start unselected, and the activity selects one afterwards.
        setState(false);
    }


    /**
     * 外部控制选中和未选中的状态
     *
     * @param selected 是否选中
     */
    public void setState(boolean selected) {
        if (selected) {
            mPaint.setColor(EvteNor.getColor(R.color.app_theme_color));
        } else {
            mPaint.setColor(EvteNor.getColor(R.color.text_normal_gray_blue));
        }
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getMeasuredHeight();
        // The radius is half the measured width and the circle is centered vertically. A 10dp
        // square dot gives a 5dp-radius circle that fills the view.
        float r = getMeasuredWidth() * 0.5f;
        canvas.translate(r, h * 0.5f);
        canvas.drawCircle(0, 0, r, mPaint);
    }
}
