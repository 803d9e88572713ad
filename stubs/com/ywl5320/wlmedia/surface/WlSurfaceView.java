// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.listener.WlOnVideoViewListener;

/**
 * The view a WlMedia plays into. It reports its surface and the user's taps and drags to the
 * WlOnVideoViewListener; nothing is drawn on it.
 */
public class WlSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private WlMedia mWlMedia;
    private WlOnVideoViewListener mListener;
    private final GestureDetector mGestureDetector;

    public WlSurfaceView(Context context) {
        this(context, null);
    }

    public WlSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WlSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDoubleClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mListener == null || e1 == null || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                // distanceX/Y are the last step, old minus new position.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    mListener.moveX(Math.abs(distanceX) / getWidth(), distanceX < 0 ? 1 : -1);
                } else if (e1.getX() < getWidth() / 2f) {
                    mListener.moveLeft(Math.abs(distanceY) / getHeight(), distanceY > 0 ? 1 : -1);
                } else {
                    mListener.moveRight(Math.abs(distanceY) / getHeight(), distanceY > 0 ? 1 : -1);
                }
                return true;
            }
        });
    }

    public void setWlMedia(WlMedia wlMedia) {
        // The player is only stored, never read, so no surface is handed to it here. In the
        // WlMedia library this link lets the player render video into the view.
        mWlMedia = wlMedia;
    }

    public void setOnVideoViewListener(WlOnVideoViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mListener != null) {
            mListener.initSuccess();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mListener != null) {
            mListener.onSurfaceChange(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
