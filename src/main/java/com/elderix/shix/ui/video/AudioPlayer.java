/*
 * Plays packets from a shared CustomBuffer through a streaming AudioTrack (8000 Hz, mono, 16-bit
 * PCM). AudioPlayStart builds the track and starts a thread that drains the buffer. AudioPlayStop
 * clears the flag, waits for that thread, then releases the track. Both are synchronized and do
 * nothing when already in the wanted state. The volatile flag is the only signal the thread reads.
 */
package com.elderix.shix.ui.video;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.evtenor.lib.log.ByoneLogger;

/**
 * Plays the packets of a CustomBuffer as 8000 Hz mono 16-bit PCM on its own thread.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    private static final int SAMPLE_RATE = 8000;

    private final CustomBuffer mAudioBuffer;
    private AudioTrack mAudioTrack = null;
    private Thread mPlayThread = null;
    /**
     * Volatile so the play thread sees AudioPlayStop's write and leaves its loop.
     */
    private volatile boolean mIsPlaying = false;

    public AudioPlayer(CustomBuffer buffer) {
        mAudioBuffer = buffer;
    }

    public boolean isAudioPlaying() {
        return mIsPlaying;
    }

    public synchronized boolean AudioPlayStart() {
        // A second start is a no-op that still reports success.
        if (mIsPlaying) {
            return true;
        }
        if (!initAudioTrack()) {
            return false;
        }
        // The flag is set before the thread starts, so the loop runs from its first check.
        mIsPlaying = true;
        mPlayThread = new Thread(mPlayRunnable, TAG);
        mPlayThread.start();
        return true;
    }

    public synchronized void AudioPlayStop() {
        if (!mIsPlaying) {
            return;
        }
        mIsPlaying = false;
        if (mPlayThread != null) {
            try {
                // The join waits for the loop to finish its current write or sleep, so the track
                // is never released while the thread still writes to it.
                mPlayThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mPlayThread = null;
        }
        releaseAudioTrack();
    }

    private boolean initAudioTrack() {
        int minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // A zero or negative size is an error code from getMinBufferSize, so no track is built.
        if (minBufferSize <= 0) {
            ByoneLogger.e(TAG, "getMinBufferSize failed: " + minBufferSize);
            return false;
        }
        try {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2, AudioTrack.MODE_STREAM);
            mAudioTrack.play();
        } catch (Exception e) {
            ByoneLogger.e(TAG, "AudioTrack init failed: " + e.getMessage());
            // On failure the track is released and the field cleared, so no half-built track is
            // kept.
            releaseAudioTrack();
            return false;
        }
        return true;
    }

    private void releaseAudioTrack() {
        if (mAudioTrack != null) {
            try {
                // stop() throws IllegalStateException on an uninitialized track; ignoring it lets
                // release() still run.
                mAudioTrack.stop();
            } catch (IllegalStateException ignored) {
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * Drains the queue while playing; waits 10 ms whenever it is empty.
     */
    private final Runnable mPlayRunnable = new Runnable() {
        @Override
        public void run() {
            while (mIsPlaying) {
                CustomBufferData data = mAudioBuffer.RemoveData();
                // An empty queue or a packet missing its data or head is skipped after a short
                // sleep instead of busy-looping.
                if (data == null || data.data == null || data.head == null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread at once.
                        return;
                    }
                    continue;
                }
                // The write length is the head's count capped at the array size, so a head of 640
                // with a 320-byte array writes 320 bytes.
                int length = Math.min(data.head.length, data.data.length);
                if (length > 0) {
                    mAudioTrack.write(data.data, 0, length);
                }
            }
        }
    };
}
