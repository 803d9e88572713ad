/*
 * Polls channel 4 of a device's P2P session on one background handler thread, reads a 32-byte
 * header and then the body it announces, forwards audio bodies to the playback callback, and
 * decodes video bodies through MediaJni before passing the picture on. start(did) posts the first
 * message, and each handled message re-posts a delayed what=1 message while mIsRun holds, forming
 * a 10 ms polling chain that close() breaks. mIsFirst asks for a decoder to be started on the next
 * video frame, mIsStopDec records whether one is running, and mIsCompleteHandleMsg tells close()
 * whether a frame is still being handled.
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

public class VideoPlaybackDataTask extends HandlerThread implements Handler.Callback {
    private static final String TAG = "VideoPlaybackDataTask";
    /**
     * Built on this thread's own looper, so handleMessage and any runnable posted by close() run
     * one after another on that thread.
     */
    private Handler mHandler = null;
    private boolean mIsRun = true;
    private boolean mIsFirst = true;
    /**
     * False while handleReadData works on a frame; close()'s posted runnable stops the decoder
     * only when this is true.
     */
    private boolean mIsCompleteHandleMsg = true;
    /**
     * True when no decoder is running; it starts true so the first startDec is not preceded by a
     * stopDec.
     */
    private boolean mIsStopDec = true;
    public static boolean IS_INIT = false;
    private String mDid;
    /**
     * One-element out-parameter that PPCS_Check_Buffer fills with the byte count waiting on
     * channel 4.
     */
    private int[] readSize = new int[1];
    /**
     * In/out size for PPCS_Read: set to the wanted byte count before each read, and taken
     * afterwards as the length actually read.
     */
    private int[] readBuffSize = new int[]{32};

    /**
     * Defaults used until the first video frame's resolution replaces them.
     */
    private int[] mVideoWidthHeight = new int[]{1920,1080};
    /**
     * Decoder output buffer, set to null whenever the decoder stops so it is reallocated for the
     * next resolution.
     */
    private static byte[] mOutByte = null;

    /**
     * The thread is started before the Handler is built because getLooper() needs a running
     * looper; the holder ensures this runs once, on the first getInstance().
     */
    private VideoPlaybackDataTask() {
        super("VideoPlaybackDataTask");
        super.start();
        mHandler = new Handler(getLooper(), this);
        IS_INIT = false;
    }

    private static class Holder {
        private final static VideoPlaybackDataTask INSTANCE = new VideoPlaybackDataTask();
    }

    public static VideoPlaybackDataTask getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Resets the run and first-frame flags and posts a message carrying the id; handling that
     * message adopts the id and starts the polling chain.
     */
    public synchronized VideoPlaybackDataTask start(String did) {
        mDid = did;
        mIsRun = true;
        mIsFirst = true;
        notifyReadData(did);
        return this;
    }

    private void notifyReadData(String did) {
        Message msg = Message.obtain();
        msg.obj = did;
        mHandler.sendMessage(msg);
        mIsFirst = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        synchronized (this) {
            // Re-arming comes first so polling continues even when this tick returns early; the
            // hasMessages check keeps at most one poll queued.
            if(mIsRun && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, 10);
            }
        }

        // Only start()'s message carries an id; what=1 polls have a null obj and keep the last
        // mDid.
        if(msg.obj != null) {
            mDid = (String) msg.obj;
        }

        Integer session = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
        // No session yet, or a negative one: skip this tick and let the chain keep polling.
        if (session == null || session < 0) {
            return true;
        }
        int checkResult = PPCS_APIs.PPCS_Check_Buffer(session, (byte) 4, null, readSize);
        if (checkResult < 0) {
            P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  VideoPlaybackDataTask--> checkResult: %d", checkResult);
        }
        // With fewer than 32 bytes waiting, a whole header cannot be read yet, so wait for the
        // next tick.
        if (checkResult < 0 || readSize[0] < 32) {
            P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  VideoPlaybackDataTask--> checkResult: %d; readSize: %d", checkResult, readSize[0]);
            return true;
        }
        handleReadData(session, mDid);
        // Set here as well because handleReadData leaves the flag false on its early returns.
        mIsCompleteHandleMsg = true;

        return true;
    }

    private void handleReadData(Integer session, String did) {
        mIsCompleteHandleMsg = false;
        // 读取并解析数据
        byte[] head = new byte[32];
        readBuffSize[0] = 32;
        int readResult = PPCS_APIs.PPCS_Read(session, (byte) 4, head, readBuffSize, 10000);
        // ERROR_PPCS_TIME_OUT is treated as no data yet and returns quietly; other negative results are logged and
        // the frame is skipped.
        if (readResult < 0 && readResult != PPCS_APIs.ERROR_PPCS_TIME_OUT) {
            P2PLogger.e(TAG, "PPCS_APIs.PPCS_Read  VideoPlaybackDataTask handleReadData--> readResult: %d", readResult);
            return;
        }
        if (readResult == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
            P2PLogger.e(TAG, "PPCS_Read---> readJsonResult: 设备端没有数据返回，等待下一次");
            return;
        }
        Bell2StreamHeadBean headBean = new Bell2StreamHeadBean(head);
        P2PLogger.e(TAG, "VideoPlaybackDataTask  PPCS_Read---> Bell2StreamHeadBean: " + headBean.toString() + " --> readSize[0]: " + readSize[0]);
        // The body is read only when its length is 1 to 1048576 (1024*1024) and the start code
        // matches; otherwise the header is dropped.
        if (headBean.length > 0 && headBean.length <= 1024* 1024 && headBean.startCode == -1474975147) {
                this.readBuffSize[0] = headBean.length;
                // The buffer is at least 307200 bytes, but readBuffSize limits the read to
                // headBean.length; for a length of 5000, a 307200-byte buffer is allocated and up
                // to 5000 bytes are read.
                byte[] readBuffer = new byte[Math.max(headBean.length, 307200)];
                int readVideoResult = PPCS_APIs.PPCS_Read(session, (byte) 4, readBuffer, readBuffSize, 20000);
                if(readVideoResult < 0 ) {
                    P2PLogger.e(TAG, "VideoPlaybackDataTask  PPCS_Read---> readVideoResult: " + readVideoResult + "; headBean.length : "+headBean.length);
                }
                if (readVideoResult >= 0) {
                    int readLength = readBuffSize[0];
                    byte[] data = new byte[readLength];
                    // Only the bytes reported as read are copied; Math.min keeps a reported length
                    // larger than the buffer inside its bounds.
                    System.arraycopy(readBuffer,0,data,0,Math.min(readLength,readBuffer.length));

                    // Type 6 is audio and is forwarded raw without decoding, whether or not
                    // decoding is on.
                    if (headBean.type == 6) {
                        P2PLogger.e(TAG, "VideoPlaybackTask: 收到音频数据************** len: %d", readLength);
                        if (P2PCallbackManager.getInstance().getIPlaybackStreamCallback() != null) {
                            P2PCallbackManager.getInstance().getIPlaybackStreamCallback()
                                    .callbackAudioStreamData(mDid, data, readLength);
                        }
                    } else {
                        if (EvtenorBellP2P.IS_START_DEC) {
                            // On the first video frame after start, close or a stop, the size
                            // comes from this header; resolution 3 gives 1280x720, for example.
                            if(mIsFirst) {
                                mIsFirst = false;
                                // start() or close() may ask for a new decoder while this one still runs
                                if(!mIsStopDec) {
                                    MediaJni.stopDec();
                                }
                                mIsStopDec = false;
                                mVideoWidthHeight = getVideoWidthHeight(headBean.resolution);
                                mOutByte = null;
                                MediaJni.startDec(mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.streamId);
                            }
                            if (mOutByte == null) {
                                // Sized at width*height*1.5; for 1280x720 that is 1382400 bytes.
                                mOutByte = new byte[(int) ((mVideoWidthHeight[0] * mVideoWidthHeight[1]) * 1.5)];
                            }
                            P2PLogger.e(TAG, "VideoPlaybackTask  PPCS_Read---> readVideoResult: " + readVideoResult+"; data= " + readLength);
                            if(headBean.type == 0 || headBean.type == 1) {
                                P2PLogger.e(TAG, "VideoPlaybackTask: 收到视频数据************** streamId = %d; type = %d; length = %d", headBean.streamId, headBean.type, headBean.length);
                                int decResult = MediaJni.putFrameDec(data, readLength, mOutByte, mOutByte.length);
                                mIsCompleteHandleMsg = true;
                                // IS_START_DEC is checked again after decoding; if it is now off,
                                // the decoder is torn down and mIsFirst is set so a later frame
                                // starts a new one.
                                if (!EvtenorBellP2P.IS_START_DEC) {
                                    // 停止解码数据
                                    if(!mIsStopDec) {
                                        mIsStopDec = true;
                                        MediaJni.stopDec();
                                    }
                                    mIsFirst = true;
                                    mOutByte = null;
                                    P2PLogger.e(TAG, "退出直接停止解码处理************");
                                    return;
                                }
                                if (decResult > 0 && mOutByte != null) {
                                    P2PLogger.e(TAG, "VideoPlaybackTask: re= %d;   解码成功**************", decResult);
                                    if (P2PCallbackManager.getInstance().getIPlaybackStreamCallback() != null) {
                                        // The same mOutByte array is passed on every frame and is
                                        // overwritten by the next decode.
                                        P2PCallbackManager.getInstance().getIPlaybackStreamCallback()
                                                .callbackVideoStreamData(mDid, mOutByte, headBean.type, mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.secTime , headBean.frameNo, headBean.totalFrame);
                                    }

                                } else {
                                    P2PLogger.e(TAG, "VideoPlaybackTask: re= %d; mOutByte %s 解码失败**************", decResult, mOutByte != null ? "!= null":"null");
                                }
                                return;
                            }
                        }
                        // Decoding is off or the frame type is not video: stop the decoder
                        mOutByte = null;
                        // Set so that when decoding resumes, a new decoder is started with the
                        // resolution of that frame.
                        mIsFirst = true;
                        if(!mIsStopDec) {
                            mIsStopDec = true;
                            MediaJni.stopDec();
                        }
                        mIsCompleteHandleMsg = true;
                        P2PLogger.e(TAG, "VideoPlaybackTask  MediaJni.stopDec()**************");

                    }
                }
        }
    }

    /**
     * Stops the polling chain and drops queued messages. The thread itself keeps running. The
     * decoder is stopped on the handler thread once no frame is mid-handling.
     */
    public void close() {
        synchronized (this) {
            mIsRun = false;
            mIsFirst = true;
            if(mHandler == null) {
                return;
            }
            // Removing every queued message, pending what=1 polls included, while mIsRun is false
            // stops the chain from being re-armed.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Posted, so the decoder stops on the handler thread after a frame it is reading or
        // decoding, never beside putFrameDec.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // If the flag is false the decoder keeps running; mIsFirst, already set, makes the
                // next video frame stop it before starting a new one.
                if(mIsCompleteHandleMsg) {
                    if(!mIsStopDec) {
                        P2PLogger.e(TAG, " VideoDataTask  MediaJni.stopDec()**************"+" close");
                        mIsStopDec = true;
                        MediaJni.stopDec();
                    }
                }
            }
        });
    }

    /**
     * Maps a resolution code to width and height: 0 gives 640x480, 1 gives 320x240, 3 gives
     * 1280x720, and 4 or any other value, 2 included, gives 1920x1080.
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

}
