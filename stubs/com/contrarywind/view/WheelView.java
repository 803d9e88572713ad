// Stand-in for the Android-PickerView wheel, which no registry serves: only the members this app
// and the picker stand-in call.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the item between the two divider lines is the current one.
 * Dragging scrolls it; on release it settles on the nearest item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;

    private int mCurrentItem = 0;
    /** Scroll position in pixels; item i is centred at i * mItemHeight. */
    private float mOffset = 0;
    private float mLastY;
    private String mLabel = "";
    private boolean mCenterLabel = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(textSize * 0.8f);
        mLabelPaint.setColor(Color.parseColor("#2A2A2A"));
        mDividerPaint.setColor(Color.parseColor("#D5D5D5"));
        mDividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        mItemHeight = textSize * 2.2f;
    }

    /**
     * Replaces the items (shown with String.valueOf); the current item stays if still in range.
     */
    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) {
            for (Object item : items) {
                mItems.add(String.valueOf(item));
            }
        }
        setCurrentItem(mCurrentItem);
        requestLayout();
    }

    /**
     * Positions out of range are clamped to the first or last item.
     */
    public void setCurrentItem(int currentItem) {
        mCurrentItem = Math.max(0, Math.min(currentItem, mItems.size() - 1));
        mOffset = mCurrentItem * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setDividerColor(int dividerColor) {
        mDividerPaint.setColor(dividerColor);
        invalidate();
    }

    /**
     * @param centerOnly true draws the label once beside the current item, false after every item
     */
    public void setLabel(String label, boolean centerOnly) {
        mLabel = label == null ? "" : label;
        mCenterLabel = centerOnly;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : mItems) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(itemText(item)));
        }
        int wanted = (int) (textWidth + mLabelPaint.measureText(mLabel) + mItemHeight) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float half = mItemHeight / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mItems.size(); i++) {
            float rowCenter = centerY + i * mItemHeight - mOffset;
            if (rowCenter < -mItemHeight || rowCenter > getHeight() + mItemHeight) {
                continue;
            }
            boolean inCenter = Math.abs(rowCenter - centerY) < half;
            mTextPaint.setColor(inCenter ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            String text = itemText(mItems.get(i));
            canvas.drawText(text, centerX, rowCenter + baselineShift, mTextPaint);
            if (inCenter && mCenterLabel && !mLabel.isEmpty()) {
                float labelX = centerX + mTextPaint.measureText(text) / 2f + half / 3f;
                canvas.drawText(mLabel, labelX, centerY + baselineShift, mLabelPaint);
            }
        }
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mDividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mDividerPaint);
    }

    private String itemText(String item) {
        return mCenterLabel || mLabel.isEmpty() ? item : item + mLabel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset -= event.getY() - mLastY;
                mOffset = Math.max(0, Math.min(mOffset, (mItems.size() - 1) * mItemHeight));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Unlike the library's wheel, which keeps scrolling with the speed of the finger
                // when it is released, this stub has no fling. On release it only rounds the
                // offset to the nearest item.
                setCurrentItem(Math.round(mOffset / mItemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
