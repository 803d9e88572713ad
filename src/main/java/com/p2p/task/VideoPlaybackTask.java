/*
 * Runs a dedicated reading thread for one device session: about every 5 ms it checks channel 4 for
 * buffered data, reads a 32-byte header and the announced body, decodes video frames through
 * MediaJni, and forwards decoded pictures or raw audio to the playback callback. The loop, and the
 * thread with it, ends when close() clears mIsRun, the session disappears or the buffer check
 * fails. getInstance() and close() together manage a replaceable shared instance, because a Thread
 * can be started only once.
 */
package com.p2p.task;

import com.media.MediaJni;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.Bell2StreamHeadBean;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.utils.P2PLogger;

public class VideoPlaybackTask extends Thread {
    private static final String TAG = VideoPlaybackTask.class.getSimpleName();
    private final static String NAME = "VIDEO_PLAYBACK_TASK";
    private String mDid;
    /**
     * Volatile so that a close() call from another thread is seen by the loop.
     */
    private volatile boolean mIsRun = true;
    /**
     * Cleared by close(), so the next getInstance() builds a fresh, unstarted thread.
     */
    private static VideoPlaybackTask INSTANCE;
    private int[] writeSize = new int[1];
    private int[] readSize = new int[1];
    /**
     * Reassigned on every read: first a 32-byte header, then the body buffer.
     */
    byte[] readBuffer = null;
    int[] readBuffSize = new int[]{32};
    /**
     * Each new instance begins true, so every new thread starts a decoder on its first body read.
     */
    private boolean mIsFirst = true;
    private int[] mVideoWidthHeight = new int[]{1920,1080};
    private static byte[] mOutByte = null;

    public VideoPlaybackTask() {
        super(NAME);
        setPriority(Thread.MAX_PRIORITY);
    }

    public static VideoPlaybackTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoPlaybackTask();
        }
        return INSTANCE;
    }

    /**
     * Thread.start throws IllegalThreadStateException if called a second time on one instance, so
     * a restart needs close() followed by getInstance().
     */
    public synchronized void start(String did) {
        this.mIsRun = true;
        this.mDid = did;
        super.start();
    }

    @Override
    public void run() {
        while (mIsRun) {
            try {
                // Interruption is ignored; the loop ends only through mIsRun, the session or the
                // buffer check.
                Thread.sleep(5);
            } catch (InterruptedException ignored) {

            }
            Integer session = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
            // mIsRun is checked again after the sleep so a close() during the sleep exits without
            // another read.
            if (!mIsRun || session == null || session < 0) {
                break;
            }
            int checkResult = PPCS_APIs.PPCS_Check_Buffer(session, (byte) 4, null, readSize);//检查发送/接收缓存
            if (checkResult < 0) {
                P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  VideoPlaybackTask--> checkResult: %d", checkResult);
                // A failed check ends the thread instead of retrying.
                break;
            }
            // Wait until a whole 32-byte header is buffered.
            if (readSize[0] >= 32) {
                // 读取并解析数据
                handleReadData(session, mDid);
            }

        }
    }



    private void handleReadData(Integer session, String did) {
        // 读取并解析数据
        readBuffer = new byte[32];
        readBuffSize[0] = 32;
        int readResult = PPCS_APIs.PPCS_Read(session, (byte) 4, readBuffer, readBuffSize, 6000);
        // A timeout or any other read error drops this header quietly, and the loop tries again on
        // its next pass.
        if(readResult < 0 && readResult != PPCS_APIs.ERROR_PPCS_TIME_OUT) {
            return;
        }
        if(readResult == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
            return;
        }
        Bell2StreamHeadBean headBean = new Bell2StreamHeadBean(readBuffer);

        P2PLogger.e(TAG, "VideoPlaybackTask  PPCS_Read---> Bell2StreamHeadBean: " + headBean.toString() + " --> readSize[0]: " + readSize[0]);

        // Same bounds as the header check elsewhere: length 1 to 1048576 and a matching start
        // code.
        if (headBean.length > 0 && headBean.length <= 1024 * 1024) {
            if (headBean.startCode == -1474975147) {
                this.readBuffSize[0] = headBean.length;
                // At least 204800 bytes are allocated, while readBuffSize limits the read to
                // headBean.length.
                readBuffer = new byte[Math.max(headBean.length, 204800)];
                int readVideoResult = PPCS_APIs.PPCS_Read(session, (byte) 4, readBuffer, readBuffSize, 20000);
                if (readVideoResult >= 0) {
                    P2PLogger.e(TAG, "VideoPlaybackTask  PPCS_Read---> readVideoResult: " + readVideoResult);

                    int readLength = readBuffSize[0];
                    byte[] data = new byte[readLength];
                    System.arraycopy(readBuffer,0,data,0,Math.min(readLength,readBuffer.length));

                    if(mIsFirst) {
                        mIsFirst = false;
                        mVideoWidthHeight = getVideoWidthHeight(headBean.resolution);
                        // The decoder argument comes from streamId: 2 gives 1 and anything else
                        // gives 0; it starts even when IS_START_DEC is off.
                        MediaJni.startDec(mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.streamId == 2 ? 1 : 0);
                    }

                    if (EvtenorBellP2P.IS_START_DEC) {
                        if (mOutByte == null) {
                            mOutByte = new byte[(int) ((mVideoWidthHeight[0] * mVideoWidthHeight[1]) * 1.5)];
                        }
                        P2PLogger.e(TAG, "VideoPlaybackTask  PPCS_Read---> readVideoResult: " + readVideoResult+"; data= " + readLength);
                        if(headBean.type == 0 || headBean.type == 1) {
                            P2PLogger.e(TAG, "VideoPlaybackTask: 收到视频数据**************");
                            int decResult = MediaJni.putFrameDec(data, readLength, mOutByte, mOutByte.length);
                            // IS_START_DEC can be off by the time decoding returns; the decoder is
                            // stopped and the output buffer dropped.
                            if (!EvtenorBellP2P.IS_START_DEC) {
                                // 停止解码数据
                                MediaJni.stopDec();
                                mOutByte = null;
                                P2PLogger.e(TAG, "退出直接停止解码处理************");
                                return;
                            }
                            if (decResult > 0 && mOutByte != null) {
                                P2PLogger.e(TAG, "VideoPlaybackTask: re= %d;   解码成功**************", decResult);
                                if (P2PCallbackManager.getInstance().getIPlaybackStreamCallback() != null) {
                                    P2PCallbackManager.getInstance().getIPlaybackStreamCallback()
                                            .callbackVideoStreamData(mDid, mOutByte, headBean.type, mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.secTime, headBean.frameNo, headBean.totalFrame);
                                }

                            } else {
                                P2PLogger.e(TAG, "VideoPlaybackTask: re= %d; mOutByte %s 解码失败**************", decResult, mOutByte != null ? "!= null":"null");
                            }
                        } else {
                            // Audio is forwarded only while IS_START_DEC is true; other frame
                            // types are ignored.
                            if (headBean.type == 6) {
                                P2PLogger.e(TAG, "VideoPlaybackTask: 收到音频数据************** len: %d", readLength);
                                if (P2PCallbackManager.getInstance().getIPlaybackStreamCallback() != null) {
                                    P2PCallbackManager.getInstance().getIPlaybackStreamCallback()
                                            .callbackAudioStreamData(mDid, data, readLength);
                                }
                            }
                        }
                    } else {
                        // While decoding is off, stopDec is called and the buffer dropped on every
                        // body read.
                        mOutByte = null;
                        MediaJni.stopDec();
                        P2PLogger.e(TAG, "VideoPlaybackTask  MediaJni.stopDec()**************");
                    }
                }
            }
        }

    }

    /**
     * Same mapping: 0 gives 640x480, 1 gives 320x240, 3 gives 1280x720, and everything else gives
     * 1920x1080.
     */
    private int[] getVideoWidthHeight(int resolution) {
        if(resolution == 0){
            return new int[]{640,480};
        }else if(resolution == 1){
            return new int[]{320,240};
        }else if(resolution == 3){
            return new int[]{1280,720};
        }else if(resolution == 4){
            return new int[]{1920,1080};
        }
        return new int[]{1920,1080};

    }

    /**
     * Returns without waiting for the loop; the loop exits at its next mIsRun check.
     */
    public void close() {
        mIsRun = false;
        INSTANCE = null;
    }
}
