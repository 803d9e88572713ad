/*
 * Draws a battery gauge in the view's padded area from one clamped level field. setLevel stores
 * the value and invalidates, and onDraw reuses one Paint and one RectF for the outline, the cap
 * and the fill. Every size is derived from the padded width and height, so the icon scales with
 * the view.
 */
package com.elderix.shix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal battery icon: a white outline with a cap on the right, filled from the left by the
 * level (0..100), white above 20 and red at 20 or below.
 */
public class PowerBatteryView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mLevel;

    public PowerBatteryView(Context context) {
        this(context, null);
    }

    public PowerBatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Values outside 0..100 are clamped. */
    public void setLevel(int level) {
        mLevel = Math.max(0, Math.min(100, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The stroke is a tenth of the height, at least 1 px. It also sets the corner radius and,
        // doubled, the gap around the fill: a 50 px height gives stroke 5 and gap 10.
        float stroke = Math.max(1f, height / 10f);
        float capWidth = width / 12f;
        float bodyRight = left + width - capWidth;
        float radius = stroke;

        // Outline
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // The outline is inset by half a stroke because the stroke is centred on the rect's edge,
        // and this keeps it inside the body.
        mRect.set(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, top + height - stroke / 2);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // Cap
        mPaint.setStyle(Paint.Style.FILL);
        mRect.set(bodyRight, top + height / 3, left + width, top + height * 2 / 3);
        canvas.drawRect(mRect, mPaint);

        // Level
        float gap = stroke * 2;
        float fullWidth = bodyRight - left - gap * 2;
        mPaint.setColor(mLevel > 20 ? Color.WHITE : Color.RED);
        // The fill width scales with the level. With width 120 and height 50, the cap is 10,
        // bodyRight is at 110 and fullWidth is 90, so level 50 fills 45 px.
        mRect.set(left + gap, top + gap, left + gap + fullWidth * mLevel / 100f, top + height - gap);
        canvas.drawRect(mRect, mPaint);
    }
}
