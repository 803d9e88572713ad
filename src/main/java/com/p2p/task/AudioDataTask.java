/*
 * Polls one device's session on channel 2 from its own handler thread, reading a 32-byte stream
 * header and then the audio payload the header announces. The payload is decoded through MediaJni,
 * and a copy goes to the audio callback and, while recording, to WriteRecordDateTask. The single
 * instance starts its looper in the constructor, and start(did) posts the first message. Each
 * handled message reposts itself 10 ms later while mIsRun is true, which forms the polling loop;
 * close() clears the flag and drops pending messages.
 */
package com.p2p.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.media.MediaJni;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.Bell2StreamHeadBean;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.utils.P2PLogger;

import java.util.Arrays;

/**
 * 监听设备音频数据
 */

public class AudioDataTask extends HandlerThread implements Handler.Callback {

    private static final String TAG = "AudioDataTask";
    private Handler mHandler = null;
    private boolean mIsRun = true;
    private boolean mIsFirst = true;
    private int[] readSize = new int[1];
    private byte[] readBuffer = null;
    /**
     * Passed to PPCS_Read as the requested size; the value left in it afterwards is the length
     * handed to the decoder.
     */
    private int[] readBuffSize = new int[]{8};
    /**
     * Decode output, grown to four times the payload length when too small and reused otherwise.
     */
    private byte[] mAudioBuf = null;
    private String mDid;
    public static boolean IS_INIT;

    private static class Holder {
        private final static AudioDataTask INSTANCE = new AudioDataTask();
    }

    private AudioDataTask(){
        super("AudioDataTask");
        start();
        // getLooper() needs the thread to be running, so start() must come first; all polling and
        // reads then run on this thread.
        mHandler = new Handler(getLooper(), this);
        IS_INIT = true;
    }

    public static AudioDataTask getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * 启动
     */
    public synchronized AudioDataTask start(String did) {
        mDid = did;
        mIsRun = true;
        mIsFirst = true;
        notifyReadData(did);
        return this;
    }

    /**
     * 通知有数据回调
     */
    private void notifyReadData(String did) {
        Message message = mHandler.obtainMessage();
        message.obj = did;
        mHandler.sendMessage(message);
        mIsFirst = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Reposting before the work keeps the 10 ms cadence even when no data is ready; after
        // close() nothing reposts and the loop stops.
        if(mIsRun){
            mHandler.sendEmptyMessageDelayed(1, 10);
        }
        if(msg.obj != null){
            mDid = (String) msg.obj;
        }
        Integer session = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
        if(session!=null && session >=0){
            int checkResult = PPCS_APIs.PPCS_Check_Buffer(session, (byte) 2, null, readSize);

            if(checkResult < 0){
                P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  AudioDataTask--> checkResult: %d", checkResult);
            }

            // Waiting for 32 buffered bytes ensures a whole header is present before the blocking
            // header read.
            if (checkResult >= 0 && readSize[0] >= 32) {
                handleReadData(session, mDid);
            }
        }

        return true;
    }

    /**
     * 处理读取数据
     * @param session
     */
    private void handleReadData(int session, String did){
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
        // A header is rejected if its length is outside 1..1048576 or its start code differs from
        // the fixed value; it is dropped and the next poll reads again.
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
        // Example: a 320-byte payload needs 1280 bytes, and a larger buffer kept from an earlier
        // frame is reused as is.
        if(mAudioBuf == null || mAudioBuf.length < bell2StreamHeadBean.length * 4){
            mAudioBuf = new byte[bell2StreamHeadBean.length * 4];
        }
        MediaJni.decode(readBuffer, readBuffSize[0], mAudioBuf);
        byte[] audioBytes = mAudioBuf;

        if(audioBytes != null){
            int length = audioBytes.length;
            // The copy spans all of mAudioBuf, so listeners get the buffer's full length and never
            // share the reused buffer.
            byte[] data = new byte[length];
            System.arraycopy(mAudioBuf, 0, data, 0, mAudioBuf.length);
            if(P2PCallbackManager.getInstance().getIAudioStreamCallback() != null) {
                P2PCallbackManager.getInstance().getIAudioStreamCallback().callbackAudioStreamData(did, data, data.length);
            }
            if(WriteRecordDateTask.IS_RECORDING){
                WriteRecordDateTask.getInstance().putRecordData(did, data, length, false, false, bell2StreamHeadBean.secTime);
            }
        }
    }

    /**
     * 结束监听
     */
    public void close() {
        mIsRun = false;
        mIsFirst = true;
        if(mHandler == null){
            return;
        }
        // This also removes the pending 10 ms repost, so no further poll runs even though the
        // thread stays alive.
        mHandler.removeCallbacksAndMessages(null);
    }

}
