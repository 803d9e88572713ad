/*
 * Receives video from a device over a P2P session, passes each frame to the recorder and the
 * native decoder, and hands decoded frames to the registered video callback. start(did) looks up
 * the session once in EvtenorBellP2P.DEVICE_SESSION and starts the thread. run() polls until a
 * 32-byte header is buffered, then handleReadData reads and checks the header, reads the payload
 * and sends it on. The first valid frame after start sets the picture size and starts the decoder.
 * Decoding is gated by EvtenorBellP2P.IS_START_DEC. close() stops the loop and drops the
 * singleton, so the next getInstance() builds a fresh thread.
 */
package com.p2p.task;

import com.media.MediaJni;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.Bell2HeadBean;
import com.p2p.bean.Bell2StreamHeadBean;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.utils.P2PLogger;

/**
 * 视频流处理
 */
public class VideoTask extends Thread {

    private static final String TAG = VideoTask.class.getSimpleName();

    /**
     * Volatile because close() is called from another thread while this thread reads the flag on
     * each pass.
     */
    private volatile boolean mIsRun = true;
    /**
     * Reset by start(), so each session sets the size and starts the decoder again on its first
     * frame.
     */
    private boolean mIsFirst = true;
    private String mDid;
    /**
     * Stays null when no session is registered for the did, and run() then returns at once.
     */
    private Integer mSession;

    /**
     * One-element out parameter that PPCS_Check_Buffer fills with the amount of data ready on
     * channel 1.
     */
    private int[] readSize = new int[1];
    /**
     * In/out length for PPCS_Read: it is set to the bytes wanted before each read, and its value
     * after the payload read sizes the frame copy.
     */
    private int[] readBuffSize = new int[]{32};
    /**
     * Used only until the first frame supplies a resolution.
     */
    private int[] mVideoWidthHeight = {1920, 1080};
    private byte[] readBuffer = null;
    private Bell2HeadBean mBell2HeadBean = null;

    private static VideoTask INSTANCE;
    /**
     * Static decode output buffer shared across frames and reused until the frame size changes.
     */
    private static byte[] mOutByte;
    private static final String NAME = "VIDEO_THREAD";

    private VideoTask() {
        super(NAME);
    }

    public static VideoTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoTask();
        }
        return INSTANCE;
    }

    /**
     * A Thread can be started only once, so calling this twice on one instance makes super.start()
     * throw IllegalThreadStateException; close() and a new getInstance() are needed between
     * sessions.
     */
    public synchronized void start(String did) {
        mIsFirst = true;
        mIsRun = true;
        mDid = did;
        // Read once here, so a session that changes in the map later is not seen by the running
        // loop.
        mSession = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
        super.start();
    }

    @Override
    public void run() {
        int checkResult;
        // Polls channel 1 until at least a full 32-byte header is buffered. It stops when
        // close() clears mIsRun or the buffer check reports an error.
        while (mIsRun) {
            if (!mIsRun) {
                return;
            }

            if (mSession == null || mSession < 0) {
                return;
            }

            checkResult = PPCS_APIs.PPCS_Check_Buffer(mSession, (byte) 1, null, readSize);
            if (checkResult < 0) {
                P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  VideoTask--> checkResult: %d", checkResult);
                return;
            }

            // 读到的缓存的数据不足一个设备端的数据头长度，继续读
            if (checkResult < 0 || readSize[0] < 32) {
                P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  VideoTask--> checkResult: %d; readSize: %d",
                        checkResult, readSize[0]);
                // Nothing is read here, so a partial header stays in the session buffer until the
                // full 32 bytes are there.
                continue;
            }

            handleReadData(mSession, mDid);
        }
    }

    /**
     * Reads the 32-byte header with a 10000 ms timeout. A result of ERROR_PPCS_TIME_OUT means no data yet, and the
     * method returns so run() polls again.
     */
    private void handleReadData(int session, String did) {
        readBuffer = new byte[32];
        // Reset on every call because the previous payload read left it at that frame's length.
        readBuffSize[0] = 32;
        int readHeadResult = PPCS_APIs.PPCS_Read(session, (byte) 1,
                readBuffer, readBuffSize, 10000);

        if (readHeadResult < 0 && readHeadResult != PPCS_APIs.ERROR_PPCS_TIME_OUT) {
            P2PLogger.e(TAG, "PPCS_APIs.PPCS_Read  VideoTask handleReadData--> readResult: %d", readHeadResult);
            return;
        }

        if (readHeadResult == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
            P2PLogger.e(TAG, "PPCS_Read---> readJsonResult: \u8bbe\u5907\u7aef\u6ca1\u6709\u6570\u636e\u8fd4\u56de\uff0c\u7b49\u5f85\u4e0b\u4e00\u6b21");
            return;
        }

        Bell2StreamHeadBean headBean = new Bell2StreamHeadBean(readBuffer);
        P2PLogger.e(TAG, "VideoTask  PPCS_Read---> Bell2StreamHeadBean: " +
                headBean.toString() + " --> readSize[0]: " + readSize[0]);

        // 读取包头的时候，返回值必须大于0，小于 1M
        if (headBean.length <= 0 || headBean.length > 1024 * 1024 || headBean.startCode != -1474975147) {
            // A frame is dropped when its length is not in 1..1048576 bytes or its start code
            // differs from the expected constant; the payload read below is then skipped.
            return;
        }

        // Asks for exactly the payload length that the header declares.
        readBuffSize[0] = headBean.length;
        int readVideoResult;

        // The buffer is at least 640*480 = 307200 bytes: a 5000-byte frame gets 307200, a
        // 400000-byte frame gets 400000. readData keeps a reference to it for the copy below.
        byte[] readData = readBuffer = new byte[Math.max(headBean.length, 640 * 480)];

        // 读取视频
        readVideoResult = PPCS_APIs.PPCS_Read(session, (byte) 1,
                readBuffer, readBuffSize, 20000);

        if (readVideoResult < 0) {
            P2PLogger.e(TAG, "VideoTask  PPCS_Read---> readVideoResult: " + readVideoResult
                    + "; headBean.length : " + headBean.length);
        }

        if (readVideoResult < 0) {
            return;
        }

        byte[] data = new byte[readBuffSize[0]];
        // Math.min keeps the copy inside readData even if the reported size is larger than the
        // buffer.
        System.arraycopy(readData, 0, data, 0, Math.min(data.length, readData.length));
        // 开始播放后，第一次收到视频流时设置播放画面大小和清晰度

        if (mIsFirst) {
            mIsFirst = false;
            // The size stays fixed for the rest of the session; a streamId of 2 selects decoder
            // mode 1, and every other value selects 0.
            mVideoWidthHeight = getVideoWidthHeight(headBean.resolution);
            MediaJni.startDec(mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.streamId == 2 ? 1 : 0);
        }

        // 写视频
        if (WriteRecordDateTask.IS_RECORDING) {
            // A type of 0 is passed as the I-frame flag, and true marks the frame as video.
            if (null != WriteRecordDateTask.getInstance()) {
                WriteRecordDateTask.getInstance().
                        putRecordData(mDid, data, data.length, headBean.type == 0, true, headBean.secTime);
            }
        }

        P2PLogger.e(TAG, "VideoTask  PPCS_Read---> readVideoResult: " + readVideoResult
                + "; data= " + data.length + "; I\u5e27\uff1a" + headBean.type);

        if (EvtenorBellP2P.IS_START_DEC) {
            double size = 1.5 * mVideoWidthHeight[0] * mVideoWidthHeight[1];
            if (mOutByte == null || mOutByte.length != (int) size) {
                // 1.5 bytes per pixel, e.g. 1920x1080 gives 3110400 bytes. The buffer is static
                // and is allocated again whenever the frame size changes.
                mOutByte = new byte[(int) size];
            }
            int decResult = MediaJni.putFrameDec(data, data.length, mOutByte, mOutByte.length);

            // Checked again after the native call, so a stop requested during decoding shuts the
            // decoder down and skips the callback.
            if (!EvtenorBellP2P.IS_START_DEC) {
                MediaJni.stopDec();
                mOutByte = null;
                P2PLogger.e(TAG, "\u9000\u51fa\u76f4\u63a5\u505c\u6b62\u89e3\u7801\u5904\u7406************");
                return;
            }

            if (decResult > 0 && mOutByte != null) {
                P2PLogger.e(TAG, "VideoTask  \u89e3\u7801\u6210\u529f**************");
                if (P2PCallbackManager.getInstance().getIVideoStreamCallback() != null) {
                    // The callback gets the shared static buffer, which the next decoded frame
                    // overwrites.
                    P2PCallbackManager.getInstance().getIVideoStreamCallback().
                            callbackVideoStreamData(did, mOutByte, headBean.type,
                                    mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.secTime);
                }
            } else {
                P2PLogger.e(TAG, "VideoTask  \u89e3\u7801\u5931\u8d25**************");
            }

        } else {
            // While decoding is off, every frame that is read calls stopDec and releases the
            // output buffer.
            mOutByte = null;
            MediaJni.stopDec();
            P2PLogger.e(TAG, "VideoTask  MediaJni.stopDec()**************");
        }
    }

    /**
     * 根据清晰度获取视频长款
     *
     * @param resolution 清晰度
     * @return 长、款
     */
    private int[] getVideoWidthHeight(int resolution) {
        // 0→640x480, 1→320x240, 3→1280x720; 4 and every other value, including 2, →1920x1080.
        if (resolution == 0) {
            return new int[]{640, 480};
        } else if (resolution == 1) {
            return new int[]{320, 240};
        } else if (resolution == 3) {
            return new int[]{1280, 720};
        } else if (resolution == 4) {
            return new int[]{1920, 1080};
        } else {
            return new int[]{1920, 1080};
        }
    }

    public void close() {
        // The thread is not interrupted, so the loop ends only after the current handleReadData
        // returns, which can take up to 10 s for the header plus 20 s for the payload.
        mIsRun = false;
        INSTANCE = null;
    }
}
