/*
 * Sends two-way talk audio to the device. sendTalkData queues PCM chunks on a HandlerThread.
 * handleMessage gathers them into 1280-byte blocks, encodes each full block to a quarter of its
 * size with MediaJni.encode, adds a 32-byte header and writes the result on channel 3 of the
 * device's session. start(did) must run before sending, because it creates the static HANDLER;
 * close() quits the looper and drops the singleton.
 */
package com.p2p.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.media.MediaJni;
import com.p2p.EvtenorBellP2P;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.utils.P2PLogger;

/**
 * 双向语音
 */
public class WriteAudioDateTask extends HandlerThread implements Handler.Callback {

    private static final String TAG = "WriteAudioDateTask";
    /**
     * Static, so sendTalkData sees whether any instance has been started; it stays null until
     * start(did) runs and after close().
     */
    private static Handler HANDLER;
    private boolean mIsTalking = false;
    /**
     * Collects one 1280-byte PCM block; it is null between blocks.
     */
    private byte[] mPcmBytes;
    private int pcmLength = 0;
    private String mDid;

    private static WriteAudioDateTask INSTANCE;

    public static WriteAudioDateTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WriteAudioDateTask();
        }
        return INSTANCE;
    }

    private WriteAudioDateTask() {
        super(TAG);
    }

    public void sendTalkData(byte[] data) {
        if (HANDLER == null) {
            P2PLogger.e(TAG, "please start");
            return;
        }

        mIsTalking = true;

        Message message = Message.obtain();
        message.obj = data;
        HANDLER.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Looked up for each message, so a session that closes mid-talk stops further writes.
        Integer session = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
        byte[] pcm = (byte[]) msg.obj;

        if (session == null || session < 0) {
            return true;
        }

        if (pcm == null || pcm.length == 0) {
            return true;
        }

        if (mPcmBytes == null) {
            mPcmBytes = new byte[1280];
            pcmLength = 0;
        }

        // Chunk sizes must add up to exactly 1280 (for example 320 or 640 bytes each); a chunk
        // that runs past the end makes arraycopy throw.
        System.arraycopy(pcm, 0, mPcmBytes, pcmLength, pcm.length);

        pcmLength += pcm.length;

        if (pcmLength != mPcmBytes.length) {
            return true;
        }

        byte[] head = new byte[32];

        byte[] startCodeBytes = P2PDataHelper.intToByteArrayLittle(-1474975147);
        System.arraycopy(startCodeBytes, 0, head, 0, startCodeBytes.length);

        //8 音频
        head[4] = (byte) 8;

        //音频
        head[5] = (byte) 1;


        // The length field at offset 16 is 320, which is the encoded size 1280 / 4.
        byte[] byteLEN = P2PDataHelper.intToByteArrayLittle(320);
        System.arraycopy(byteLEN, 0, head, 16, byteLEN.length);

        int result = -1;
        if (mIsTalking) {
            byte[] outBuf = new byte[mPcmBytes.length / 4];
            MediaJni.encode(mPcmBytes, mPcmBytes.length, outBuf);

            P2PLogger.e("PPCS_APIs", "WriteAudioDateTask  AdPcm.encode\u524d pcm: " + pcm.length);
            P2PLogger.e("PPCS_APIs", "WriteAudioDateTask  AdPcm.encode\u540e outBuf: " + outBuf.length);

            // Each write is 32 + 320 = 352 bytes.
            byte[] allData = new byte[outBuf.length + head.length];
            System.arraycopy(head, 0, allData, 0, head.length);
            System.arraycopy(outBuf, 0, allData, head.length, outBuf.length);
            result = PPCS_APIs.PPCS_Write(session,
                    (byte) 3, allData,
                    allData.length);

            P2PLogger.e("PPCS_APIs", "WriteAudioDateTask  PPCS_Write  result: " + result + ", allData\uff1a"
                    + allData.length);
        }

        // The block is discarded whether or not it was written, so the next chunk starts a new
        // block.
        mPcmBytes = null;
        pcmLength = 0;
        return true;
    }

    public synchronized void start(String did) {
        super.start();
        mDid = did;
        if (INSTANCE == null) return;
        // getLooper() blocks until the started thread has its looper, so the handler is ready
        // before this returns.
        HANDLER = new Handler(INSTANCE.getLooper(), INSTANCE);
    }

    public synchronized void close() {
        if (HANDLER == null) {
            return;
        }
        quitSafely();
        // Runs after quitSafely, so queued blocks that have not been handled are dropped.
        HANDLER.removeCallbacksAndMessages(null);
        mIsTalking = false;
        HANDLER = null;
        INSTANCE = null;
    }
}
