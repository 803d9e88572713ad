/*
 * Records a device's stream to a file through the native recorder on its own HandlerThread.
 * startRecord starts the thread and the recorder and sets IS_RECORDING, which VideoTask checks
 * before passing frames. putRecordData copies each frame into a Bundle message. handleMessage
 * passes it to MediaJni.putRecordData as video or audio, skipping every frame until the first
 * I-frame after startRecord. stopRecord clears the flag, stops the looper, waits for the thread to
 * end and then finalizes the recorder.
 */
package com.p2p.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.media.MediaJni;
import com.p2p.EvtenorBellP2P;
import com.p2p.utils.P2PLogger;

import java.util.Locale;

/**
 * 录像
 */

public class WriteRecordDateTask extends HandlerThread implements Handler.Callback {

    private static final String TAG = "WriteRecordDateTask";
    /**
     * Static and public; it is null until start() runs and again after close(), and putRecordData
     * drops frames while it is null.
     */
    public static Handler HANDLER;
    /**
     * Shared with VideoTask, which only queues frames while this is true.
     */
    public static boolean IS_RECORDING;
    private byte[] mAacInputBytes;
    private byte[] mAacOutputBytes;
    private int mAacInputLen;
    private int mAacWriteSize;
    /**
     * True from startRecord until the first I-frame is handled; frames are held back while it is
     * set.
     */
    private boolean mIsFirstPut;
    private String mFilePath;

    private static WriteRecordDateTask INSTANCE;

    public static WriteRecordDateTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WriteRecordDateTask();
        }
        return INSTANCE;
    }

    private WriteRecordDateTask() {
        super(TAG);
    }

    /**
     * 开始录像
     *
     * @param did            did
     * @param filePath       录像存储路径
     * @param width          输入画面的宽度
     * @param height         输入画面的高度
     * @param sampleRate     视频采样频率
     * @param audioBitRate   音频编码比特率（单位：bps）
     * @param sampleBit      音频编码位宽
     * @param audioSampleRate 音频编码采样率
     */
    public void startRecord(String did, String filePath, int width, int height, int sampleRate, int audioBitRate, int sampleBit, int audioSampleRate) {
        // When a recording is already running, neither the thread nor the recorder is restarted;
        // only the I-frame wait below is reset.
        if (!IS_RECORDING) {
            start();
            mFilePath = filePath;
            MediaJni.startRecord(mFilePath, width, height, sampleRate, audioBitRate);
            // Set only after the native recorder has started, so frames are not queued for a
            // recorder that isn't ready.
            IS_RECORDING = true;
        }
        mIsFirstPut = true;
    }

    /**
     * 停止录像
     *
     * @param did did
     */
    public void stopRecord(String did) {
        // MediaJni.stopRecord runs even when not recording. close() removes queued frames, so they
        // are never written; a frame being written finishes before the recorder is finalized.
        if (IS_RECORDING) {
            IS_RECORDING = false;
            close();
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        MediaJni.stopRecord();
    }

    /**
     * 写入视、音频数据
     *
     * @param did           did
     * @param data          视频压缩数据
     * @param videoDataSize 数据长度
     * @param isIFrame      视频压缩数据是否为IFrame
     * @param isVideo       是否为视频帧；true = 视频帧，false = 音频帧
     * @param secTime       视频帧对应的时间戳
     */
    public void putRecordData(String did, byte[] data, int videoDataSize, boolean isIFrame, boolean isVideo, int secTime) {
        if (HANDLER == null) {
            P2PLogger.e(TAG, "please start");
            return;
        }

        if (!IS_RECORDING) {
            P2PLogger.e(TAG, "putRecordData: IS_RECORDING = false");
            return;
        }

        Message message = Message.obtain();
        Bundle bundle = new Bundle();

        // 复制内容
        byte[] buff = new byte[videoDataSize];
        // Copying detaches the queued frame from the caller's array; a videoDataSize larger than
        // data.length makes arraycopy throw.
        System.arraycopy(data, 0, buff, 0, videoDataSize);

        bundle.putString("did", did);
        bundle.putByteArray("data", buff);
        bundle.putInt("len", videoDataSize);
        bundle.putBoolean("isIFrame", isIFrame);
        bundle.putBoolean("isVideo", isVideo);
        bundle.putInt("time", secTime);
        message.setData(bundle);
        HANDLER.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        String did = bundle.getString("did");
        byte[] data = bundle.getByteArray("data");
        int videoDataSize = bundle.getInt("len");
        boolean isIFrame = bundle.getBoolean("isIFrame");
        boolean isVideo = bundle.getBoolean("isVideo");
        int secTime = bundle.getInt("time");

        Integer session = EvtenorBellP2P.DEVICE_SESSION.get(did);
        P2PLogger.e(TAG, String.format(Locale.getDefault(),
                "session: %d; data: %d; len: %d; isIFrame: %b; isVideo:%b",
                session, data.length, videoDataSize, isIFrame, isVideo));

        // Frames whose device has no valid session in DEVICE_SESSION are dropped, even though the
        // recorder itself does not use the session.
        if (session == null || session < 0) {
            return true;
        }

        if (data.length == 0) {
            return true;
        }

        int flag = isIFrame ? 1 : 0;
        int result;
        if (mIsFirstPut && isIFrame) {
            mIsFirstPut = false;
        }

        if (!mIsFirstPut) {
            if (isVideo) {
                // The flag is 1 for an I-frame and 0 otherwise; the audio arguments are null and 0
                // for video.
                result = MediaJni.putRecordData(data, videoDataSize, flag, null, 0);
                P2PLogger.e(TAG, "MediaJni.putRecordData: video result= %d", result);
            } else {
                MediaJni.putRecordData(null, 0, 0, data, videoDataSize);
            }
        }

        return true;
    }

    /**
     * Collects PCM in a buffer of mAacInputLen bytes. When the buffer is full and recording is on,
     * it encodes the buffer into a 1024-byte output and writes the first ret bytes as audio. Input
     * that did not fit moves to the front of the buffer: with a 2048-byte buffer holding 1800
     * bytes and a 500-byte value, 248 bytes fill it, it is encoded, and the remaining 252 bytes
     * start the next block.
     */
    private void handleAacVoiceData(byte[] value, int length) {
        if (mAacInputBytes == null) {
            mAacInputBytes = new byte[mAacInputLen];
            mAacOutputBytes = new byte[1024];

            P2PLogger.e(TAG, "mAacInputLen: %d; len: %d", mAacInputLen, length);
        }

        int writeLen = mAacInputBytes.length - mAacWriteSize;
        if (writeLen >= value.length) {
            writeLen = value.length;
            System.arraycopy(value, 0, mAacInputBytes, mAacWriteSize, writeLen);
            mAacWriteSize += value.length;
        } else {
            System.arraycopy(value, 0, mAacInputBytes, mAacWriteSize, writeLen);
            mAacWriteSize += writeLen;
        }

        if (mAacWriteSize == mAacInputBytes.length && IS_RECORDING) {
            int ret = MediaJni.putEncAACData(mAacInputBytes, mAacInputBytes.length, mAacOutputBytes);
            P2PLogger.e(TAG, "MediaJni.putEncAACData: mAacWriteSize: %d; aac: %d ; result= %d",
                    mAacWriteSize, mAacOutputBytes.length, ret);

            if (ret > 0) {
                byte[] sound = new byte[ret];
                System.arraycopy(mAacOutputBytes, 0, sound, 0, ret);

                if (IS_RECORDING) {
                    P2PLogger.e(TAG, "MediaJni.putRecordData: AAC\uff1a%d,  ret: " + ret, sound.length);
                    MediaJni.putRecordData(null, 0, 0, sound, ret);
                }
            }

        }

        if (writeLen != value.length) {
            mAacWriteSize = value.length - writeLen;
            System.arraycopy(value, writeLen, mAacInputBytes, 0, mAacWriteSize);
        } else if (mAacWriteSize == mAacInputBytes.length) {
            // An exact fill leaves no remainder, so the next value starts at offset 0.
            mAacWriteSize = 0;
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper() blocks until the thread's looper exists, so HANDLER is usable as soon as
        // this returns.
        HANDLER = new Handler(getLooper(), this);
    }

    public void close() {
        quitSafely();
        HANDLER.removeCallbacksAndMessages(null);
        IS_RECORDING = false;
        HANDLER = null;
        // Clearing the singleton means the next getInstance() builds a new thread, since a
        // HandlerThread can be started only once.
        INSTANCE = null;
        mAacInputBytes = null;
        mAacOutputBytes = null;
    }
}
