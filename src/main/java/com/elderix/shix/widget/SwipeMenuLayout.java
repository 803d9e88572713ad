/*
 * A ViewGroup that lays its first child at the padded left and its other visible children in a row
 * just past the content's right edge, then reveals them by scrolling its own content between 0 and
 * the summed menu width. onMeasure computes that width, and the touch methods turn horizontal
 * drags into scrollX. A Scroller settles the row open or closed, stepped frame by frame through
 * computeScroll. A static field shared by all instances records the open row, so that opening or
 * touching another row closes it.
 */
package com.elderix.shix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row whose first child is the content and whose other children form a menu on its right,
 * revealed by swiping left and hidden by swiping right. Only one row is open at a time.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * This is shared by every instance. smoothClose and quickClose clear it when they close this
     * row, and smoothOpen replaces it after closing the previous row.
     */
    private static SwipeMenuLayout sOpenedMenu;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsDragging;
    /**
     * Set when ACTION_DOWN closes an open row by a tap on its content. onTouchEvent then consumes
     * the rest of the gesture without passing it on, so the tap never turns into a click.
     */
    private boolean mIsClosingTap;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // The threshold is four times the system minimum, so only a quick flick settles by
        // velocity. Slower releases fall back to the halfway rule in onTouchEvent.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        mScroller = new Scroller(context);
    }

    /** Closes the menu at once, without animation. */
    public void quickClose() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
        if (sOpenedMenu == this) {
            sOpenedMenu = null;
        }
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scrollX to x over 250 ms. The invalidate leads to a draw, and
        // computeScroll then steps the Scroller.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    private void smoothOpen() {
        if (sOpenedMenu != null && sOpenedMenu != this) {
            sOpenedMenu.smoothClose();
        }
        // The row is registered before scrolling, so a later touch on another row knows which one
        // to close.
        sOpenedMenu = this;
        smoothScrollTo(mMenuWidth);
    }

    private void smoothClose() {
        if (sOpenedMenu == this) {
            sOpenedMenu = null;
        }
        smoothScrollTo(0);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's next offset and requests another frame until the
        // animation reports finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The row's own size comes only from the content and its margins. The menu therefore never
        // widens the row and sits beyond its right edge until the row is scrolled.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams contentLp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + contentLp.leftMargin + contentLp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + contentLp.topMargin + contentLp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Menu items take the content's height; their width is their own.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY);
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A fixed layout width is used exactly. A negative width, meaning match_parent or
            // wrap_content, lets the item size itself without limit.
            int menuWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
            // The sum is the largest allowed scrollX. If every menu item is GONE it stays 0, and
            // both drag checks then ignore the swipe.
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin;
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        // The menu items start after the content's right margin and are stacked left to right.
        int menuLeft = content.getRight() + lp.rightMargin;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(menuLeft, top, menuLeft + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
            menuLeft += menu.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsDragging = false;
                mIsClosingTap = false;
                // Each gesture starts with fresh state. Aborting a running Scroller leaves scrollX
                // wherever the finger caught it.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // Touching another row closes the open one.
                if (sOpenedMenu != null && sOpenedMenu != this) {
                    sOpenedMenu.smoothClose();
                }
                // A tap on the content of an open row only closes it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    mIsClosingTap = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A drag begins once the horizontal travel exceeds the touch slop and outweighs
                // the vertical travel. Returning true then takes the rest of the gesture away from
                // the children.
                if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mIsDragging = true;
                    mLastX = ev.getX();
                    // Stops a scrolling parent from intercepting while the row follows the finger.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsClosingTap) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path runs when no child took the down event, so the drag test from
                // onInterceptTouchEvent is repeated here.
                if (!mIsDragging && mMenuWidth > 0 && Math.abs(ev.getX() - mDownX) > mTouchSlop
                        && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    mIsDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mIsDragging) {
                    // Moving the finger left raises scrollX by the same distance, clamped to
                    // 0..mMenuWidth. From scrollX 30, a finger moving from 200 to 170 gives 60.
                    int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                    mLastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    // A flick past the threshold opens the row if it moves left and closes it if
                    // it moves right. Otherwise the row opens when more than half the menu shows:
                    // with a 160 px menu, scrollX 81 opens and 80 closes.
                    if (velocityX < -mMinFlingVelocity) {
                        smoothOpen();
                    } else if (velocityX > mMinFlingVelocity) {
                        smoothClose();
                    } else if (getScrollX() > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    mIsDragging = false;
                    // Ends the pressed state without a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                // The tracker is released on every up or cancel, and a new one is obtained on the
                // next event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Snaps closed and clears sOpenedMenu, so a detached row is not left open and the static
        // field does not keep holding it.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // onMeasure and onLayout cast the first child's params to MarginLayoutParams, so other
        // param types are converted through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
