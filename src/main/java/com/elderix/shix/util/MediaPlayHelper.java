package com.elderix.shix.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * Plays one R.raw sound at a time; a new play stops the previous one.
 */
public class MediaPlayHelper {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mStopRunnable = this::stop;
    private MediaPlayer mMediaPlayer;

    private static class Holder {
        private static final MediaPlayHelper INSTANCE = new MediaPlayHelper();
    }

    private MediaPlayHelper() {
    }

    public static MediaPlayHelper getInstance() {
        return Holder.INSTANCE;
    }

    /** Plays the sound once. */
    public void play(int rawId) {
        start(rawId, false, null);
    }

    /** Plays a sound of SoundHelper by its name, e.g. "Sound.wav", once. */
    public void play(String soundName) {
        play(SoundHelper.getInstance().getSoundRawId(soundName));
    }

    /** Plays the sound once and calls listener when it ends. */
    public void play(int rawId, MediaPlayer.OnCompletionListener listener) {
        start(rawId, false, listener);
    }

    /** Rings: the sound repeats for durationMs milliseconds, then stops. */
    public void play(int rawId, int durationMs) {
        if (start(rawId, true, null)) {
            mHandler.postDelayed(mStopRunnable, durationMs);
        }
    }

    public synchronized void stop() {
        mHandler.removeCallbacks(mStopRunnable);
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private synchronized boolean start(int rawId, boolean looping, MediaPlayer.OnCompletionListener listener) {
        stop();
        MediaPlayer player = MediaPlayer.create(Utils.getApp(), rawId);
        if (player == null) {
            return false;
        }
        mMediaPlayer = player;
        player.setLooping(looping);
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion(mp);
            }
            synchronized (MediaPlayHelper.this) {
                if (mMediaPlayer == mp) {
                    mMediaPlayer = null;
                    mp.release();
                }
            }
        });
        player.start();
        return true;
    }
}
