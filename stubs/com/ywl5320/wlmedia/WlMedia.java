// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ywl5320.wlmedia.enums.WlCodecType;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlSourceType;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;

import java.io.IOException;

/**
 * A player without a decoder: prepared() reads the source's duration with
 * MediaMetadataRetriever, and start() runs a clock on the main thread that reports the play
 * position every TICK_MS and the end of the media. pause, resume, seek and stop act on that clock.
 * Times are in seconds. Callbacks run on the calling thread, clock ticks on the main thread.
 */
public class WlMedia {

    /** onError code: the source could not be read or has no duration. */
    public static final int ERROR_SOURCE = -1;

    private static final long TICK_MS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private WlOnMediaInfoListener mListener;
    private String mSource;
    private WlCodecType mCodecType = WlCodecType.CODEC_SOFT;
    private WlSourceType mSourceType = WlSourceType.NORMAL;
    private boolean mClearLastPicture = true;

    private double mDuration = 0;
    private boolean mPrepared = false;
    private boolean mPlaying = false;
    private boolean mPause = false;
    /** Position at mStartUptime, in seconds. */
    private double mBasePosition = 0;
    private long mStartUptime = 0;

    public void setOnMediaInfoListener(WlOnMediaInfoListener listener) {
        mListener = listener;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setCodecType(WlCodecType codecType) {
        mCodecType = codecType;
    }

    public void setSourceType(WlSourceType sourceType) {
        mSourceType = sourceType;
    }

    public void setClearLastPicture(boolean clearLastPicture) {
        mClearLastPicture = clearLastPicture;
    }

    /**
     * Reads the source's duration, then reports onPrepared, or onError when there is none.
     */
    public void prepared() {
        mPrepared = false;
        mDuration = 0;
        String error = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mSource);
            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationMs == null) {
                error = "no duration in source: " + mSource;
            } else {
                mDuration = Long.parseLong(durationMs.trim()) / 1000.0;
            }
        } catch (RuntimeException e) {
            error = "cannot read source: " + mSource + " (" + e.getMessage() + ")";
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing is left to clean up.
            }
        }
        if (error != null) {
            mDuration = 0;
            if (mListener != null) {
                mListener.onError(ERROR_SOURCE, error);
            }
            return;
        }
        mPrepared = true;
        if (mListener != null) {
            mListener.onPrepared();
        }
    }

    /**
     * Starts the clock from the beginning; does nothing before a successful prepared().
     */
    public void start() {
        if (!mPrepared) {
            return;
        }
        mPlaying = true;
        mPause = false;
        runClockFrom(0);
    }

    public void pause() {
        if (!mPlaying || mPause) {
            return;
        }
        mBasePosition = currentPosition();
        mHandler.removeCallbacks(mTick);
        mPause = true;
        if (mListener != null) {
            mListener.onPause(true);
        }
    }

    public void resume() {
        if (!mPlaying || !mPause) {
            return;
        }
        mPause = false;
        runClockFrom(mBasePosition);
        if (mListener != null) {
            mListener.onPause(false);
        }
    }

    /**
     * Moves the clock to the given second (clamped to the duration), paused or not.
     */
    public void seek(double seconds) {
        if (!mPlaying) {
            return;
        }
        double position = Math.max(0, Math.min(seconds, mDuration));
        if (mPause) {
            mBasePosition = position;
        } else {
            runClockFrom(position);
        }
        if (mListener != null) {
            mListener.onSeekFinish();
            mListener.onTimeInfo(position, mDuration);
        }
    }

    /**
     * Stops the clock without a callback.
     */
    public void stop() {
        mHandler.removeCallbacks(mTick);
        mPlaying = false;
        mPause = false;
        mPrepared = false;
        mBasePosition = 0;
    }

    /**
     * Ends the current media (onComplete NEXT if it was playing) and prepares the source set last.
     */
    public void next() {
        boolean wasPlaying = mPlaying;
        stop();
        if (wasPlaying && mListener != null) {
            mListener.onComplete(WlComplete.NEXT, mSource);
        }
        prepared();
    }

    public double getDuration() {
        return mDuration;
    }

    /**
     * True from start() until the end, stop() or next(), also while paused.
     */
    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPause() {
        return mPause;
    }

    private void runClockFrom(double position) {
        mHandler.removeCallbacks(mTick);
        mBasePosition = position;
        mStartUptime = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private double currentPosition() {
        return mBasePosition + (SystemClock.uptimeMillis() - mStartUptime) / 1000.0;
    }

    private void onTick() {
        if (!mPlaying || mPause) {
            return;
        }
        double position = Math.min(currentPosition(), mDuration);
        if (mListener != null) {
            mListener.onTimeInfo(position, mDuration);
        }
        if (position >= mDuration) {
            mPlaying = false;
            mPause = false;
            mBasePosition = 0;
            if (mListener != null) {
                mListener.onComplete(WlComplete.EOF, mSource);
            }
            return;
        }
        mHandler.postDelayed(mTick, TICK_MS);
    }
}
