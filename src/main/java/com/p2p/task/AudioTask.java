/*
 * Runs a plain thread that every 60 ms checks one device's channel 2 for buffered data. When data
 * is waiting, it reads a 32-byte header and the payload the header announces, then decodes the
 * payload into a fixed 1920-byte buffer. A copy goes to the audio callback and, while recording,
 * to WriteRecordDateTask. The loop ends when close() clears mIsRun, when the device has no valid
 * session, or when PPCS_Check_Buffer fails.
 */
package com.p2p.task;

import com.media.MediaJni;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.Bell2StreamHeadBean;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.utils.P2PLogger;

import java.util.Arrays;

/**
 * 读取音频任务
 */

public class AudioTask extends Thread {
    private static final String TAG = AudioTask.class.getSimpleName();
    private static final String NAME = "AUDIO_THREAD";
    /**
     * volatile so that a close() from another thread is seen at the loop's next check.
     */
    private volatile boolean mIsRun = true;
    private int[] writeSize = new int[1];
    private int[] readSize = new int[1];
    private byte[] readBuffer = null;
    private int[] readBuffSize = new int[]{8};
    /**
     * Fixed decode output, so every delivered frame is 1920 bytes whatever the payload size.
     */
    private byte[] mAudioBuf = new byte[1920];
    private String mDid;
    private static AudioTask INSTANCE = null;

    private AudioTask() {
        super(NAME);
    }

    public static AudioTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AudioTask();
        }
        return INSTANCE;
    }

    /**
     * 启动
     */
    public synchronized void start(String did) {
        mIsRun = true;
        mDid = did;
        // A Thread can be started only once, which is why close() drops the singleton for
        // getInstance() to build a new one.
        super.start();
    }

    /**
     * 开启线程
     */
    @Override
    public void run() {
        while (mIsRun) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException ignore) {
            }
            Integer session = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
            // mIsRun is checked again after the sleep so that a close() during the 60 ms wait
            // stops the loop before the session is touched.
            if (!mIsRun || session == null || session < 0) {
                break;
            }
            int checkResult = PPCS_APIs.PPCS_Check_Buffer(session, (byte) 2, null, readSize);

            if(checkResult < 0){
                P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  AudioTask--> checkResult: %d", checkResult);
                return;
            }

            // Any buffered byte triggers a read, so the 32-byte header read may block up to 6000
            // ms until the rest arrives.
            if (readSize[0] > 0) {
                handleReadData(session);
            }
        }
    }

    /**
     * 处理读取数据
     * @param session
     */
    private void handleReadData(int session){
        readBuffer = new byte[32];
        readBuffSize[0] = 32;
        int readResult = PPCS_APIs.PPCS_Read(session, (byte) 2, readBuffer, readBuffSize, 6000);
        P2PLogger.e(TAG, "AudioTask PPCS_Read---> readResult: " + readResult + "; readHeadBytesBuffer: " + Arrays.toString(readBuffer ) + "  readBuffSize[0]: " + readBuffSize[0]);
        if(readResult < 0){
            if (readResult == PPCS_APIs.ERROR_PPCS_TIME_OUT){
                // 设备端没有数据，等待下一次
                return;
            }
            // 读取出错
            return;
        }

        Bell2StreamHeadBean bell2StreamHeadBean = new Bell2StreamHeadBean(readBuffer);
        P2PLogger.e(TAG, "AudioTask PPCS_Read---> Bell2StreamHeadBean: " + bell2StreamHeadBean.toString() + " --> readSize[0]: " + readSize[0]);
        // Length must be 1..1048576 and the start code must match the fixed value; otherwise the
        // header is dropped and the next poll reads afresh.
        if(bell2StreamHeadBean.length<=0 || bell2StreamHeadBean.length>1024*1024 || bell2StreamHeadBean.startCode != -1474975147){
            return;
        }

        readBuffSize[0] = bell2StreamHeadBean.length;
        readBuffer = new byte[bell2StreamHeadBean.length];
        int readAudioResult = PPCS_APIs.PPCS_Read(session, (byte) 2, readBuffer, readBuffSize, 6000);
        P2PLogger.e(TAG, "AudioTask PPCS_Read---> readAudioResult: %d; readBuffer: %d;  readBuffSize: %d", readAudioResult, readBuffer.length, readBuffSize[0]);

        if(readAudioResult < 0){
            // 读取出错
            return;
        }
        // readBuffSize[0], as left by the payload read, is the length given to the decoder.
        MediaJni.decode(readBuffer, readBuffSize[0], mAudioBuf);
        byte[] audioBytes = mAudioBuf;

        if(audioBytes != null){
            int length = audioBytes.length;
            byte[] data = new byte[length];
            System.arraycopy(mAudioBuf, 0, data, 0, mAudioBuf.length);
            if(P2PCallbackManager.getInstance().getIAudioStreamCallback() != null) {
                P2PCallbackManager.getInstance().getIAudioStreamCallback().callbackAudioStreamData(mDid, data, data.length);
            }
            if(WriteRecordDateTask.IS_RECORDING){
                WriteRecordDateTask.getInstance().putRecordData(mDid, data, length, false, false, bell2StreamHeadBean.secTime);
            }
        }
    }

    /**
     * 结束监听
     */
    public void close() {
        // After this, getInstance() returns a new, unstarted thread while this one finishes its
        // current iteration.
        mIsRun = false;
        if(INSTANCE != null){
            INSTANCE = null;
        }
    }
}
