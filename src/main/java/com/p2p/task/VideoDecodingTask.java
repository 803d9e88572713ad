/*
 * Decodes frames on its own handler thread. putVideoH264Data packs a frame and its metadata into a
 * Bundle message; handleMessage unpacks it into fields and passes it to MediaJni.putFrameDec, then
 * hands successful output to the video stream callback. start() must run before frames are put: it
 * creates the static HANDLER, and a put made before start() or after close() is only logged. This
 * class never starts the decoder; it decodes only while IS_START_DEC is set and otherwise calls
 * stopDec for each message. close() quits the looper and clears the singleton and the buffer.
 */
package com.p2p.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.media.MediaJni;
import com.p2p.EvtenorBellP2P;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.utils.P2PLogger;

public class VideoDecodingTask extends HandlerThread implements Handler.Callback {
    /**
     * Lazily created without synchronization, and set back to null by close().
     */
    private static VideoDecodingTask INSTANCE;
    private static final String TAG = "VideoDecodingTask";
    private String mDid;
    private byte[] mData;
    private int mLen;
    private int mTime;
    private int mFrameType;
    /**
     * Null until start() and again after close(); putVideoH264Data uses it as the started check.
     */
    public static Handler HANDLER;
    /**
     * Lazily allocated at 1920*1080*1.5 = 3,110,400 bytes and reused for every frame.
     */
    public byte[] mOutByte;

    public static VideoDecodingTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoDecodingTask();
        }
        return INSTANCE;
    }

    private VideoDecodingTask() {
        super(TAG);
    }

    public void putVideoH264Data(String did, byte[] data, int len, int time, int frameType) {
        if (HANDLER == null) {
            P2PLogger.e(TAG, "please start");
            return;
        }
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putByteArray("data", data);
        bundle.putInt("len", len);
        bundle.putInt("time", time);
        bundle.putInt("frameType", frameType);
        msg.setData(bundle);
        HANDLER.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        mDid = bundle.getString("did");
        mData = bundle.getByteArray("data");
        mLen = bundle.getInt("len");
        mTime = bundle.getInt("time");
        mFrameType = bundle.getInt("frameType");
        // The fields are overwritten for each message and then read by decodingVideo on the same
        // thread.
        decodingVideo();
        return true;
    }


    private void decodingVideo() {
        if (EvtenorBellP2P.IS_START_DEC) {
            // A local copy, so close() nulling mOutByte from another thread does not affect the
            // frame being decoded.
            byte[] outByte = mOutByte;
            if (outByte == null) {
                outByte = new byte[(int) ((1920 * 1080) * 1.5)];
                mOutByte = outByte;
            }
            int decResult = MediaJni.putFrameDec(mData, mLen, outByte, outByte.length);
            if (decResult > 0) {
                P2PLogger.e(TAG, "VideoDecodingTask  解码成功**************");
                if (P2PCallbackManager.getInstance().getIVideoStreamCallback() != null) {
                    // Always reports 1920x1080, whatever the stream's real size.
                    P2PCallbackManager.getInstance().getIVideoStreamCallback().callbackVideoStreamData(mDid, outByte, mFrameType, 1920, 1080, mTime);
                }
            } else {
                P2PLogger.e(TAG, "VideoDecodingTask  解码失败**************");
            }
        } else {
            // Called for every frame that arrives while decoding is off; there is no running-state
            // check here.
            MediaJni.stopDec();
            P2PLogger.e(TAG, "VideoDecodingTask  MediaJni.stopDec()**************");
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // Created after super.start(), since HandlerThread.getLooper() needs the started thread's
        // looper.
        HANDLER = new Handler(getLooper(), this);
    }

    public void close() {
        // Queued messages are then removed, and INSTANCE is cleared so that getInstance() builds a
        // new thread, because a finished thread cannot be restarted.
        quitSafely();
        if (HANDLER != null) {
            HANDLER.removeCallbacksAndMessages(null);
        }
        HANDLER = null;
        INSTANCE = null;
        mOutByte = null;
    }
}
