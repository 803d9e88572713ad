package com.shix.echo;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the echo-cancelling audio player/recorder library (native), which no registry
 * serves. Plain Java, no sound: what it is given to play is accepted, counted (playedBytes) and
 * dropped, and while talking a background thread hands the result callback one frame of silence
 * (recordFrameSize samples of 16-bit mono PCM) per frame time, as the microphone would.
 */
public class SHIXAudioPlayerOrRecorder {

    /**
     * Receives the echo-cancelled microphone frames.
     */
    public interface AudioEchoResult {
        void AudioEchoData(byte[] data, int len);
    }

    private static SHIXAudioPlayerOrRecorder sInstance;
    private static final AtomicLong sPlayedBytes = new AtomicLong();

    private final AudioEchoResult mResult;
    private final int mRecordFrameSize;
    private final int mSampleRate;
    private volatile boolean mIsTalking;
    private Thread mTalkThread;

    private SHIXAudioPlayerOrRecorder(AudioEchoResult result, int recordFrameSize, int sampleRate) {
        mResult = result;
        mRecordFrameSize = recordFrameSize;
        mSampleRate = sampleRate;
    }

    /**
     * @param playFrameSize   samples per played frame
     * @param recordFrameSize samples per recorded frame
     * @param sampleRate      samples per second (mono, 16-bit)
     */
    public static synchronized SHIXAudioPlayerOrRecorder getInstance(AudioEchoResult result, int playFrameSize,
                                                                     int recordFrameSize, int sampleRate) {
        if (sInstance == null) {
            sInstance = new SHIXAudioPlayerOrRecorder(result, recordFrameSize, sampleRate);
        }
        return sInstance;
    }

    /**
     * Starts the speaker (nothing to start here).
     */
    public void startPlay() {
    }

    public void stopPlay() {
    }

    /**
     * Queues PCM to play; counted and dropped here.
     */
    public void addAudioPlayBuffer(byte[] data, int len) {
        sPlayedBytes.addAndGet(len);
    }

    /**
     * Bytes given to play, over all players of the process.
     */
    public static long playedBytes() {
        return sPlayedBytes.get();
    }

    /**
     * Starts the microphone.
     */
    public synchronized void startTalk() {
        if (mIsTalking) {
            return;
        }
        mIsTalking = true;
        final int frameBytes = mRecordFrameSize * 2;
        final long frameMillis = Math.max(1, mRecordFrameSize * 1000L / mSampleRate);
        mTalkThread = new Thread("SHIX_AUDIO_RECORD") {
            @Override
            public void run() {
                while (mIsTalking) {
                    try {
                        Thread.sleep(frameMillis);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (mIsTalking && mResult != null) {
                        mResult.AudioEchoData(new byte[frameBytes], frameBytes);
                    }
                }
            }
        };
        mTalkThread.start();
    }

    public synchronized void stopTalk() {
        mIsTalking = false;
        if (mTalkThread != null) {
            mTalkThread.interrupt();
            mTalkThread = null;
        }
    }

    /**
     * Stops everything; the next getInstance builds a new player.
     */
    public void release() {
        stopTalk();
        stopPlay();
        synchronized (SHIXAudioPlayerOrRecorder.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
