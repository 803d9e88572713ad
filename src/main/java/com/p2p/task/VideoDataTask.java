/*
 * Runs on a handler thread that keeps polling one device's P2P session, channel 1, for video
 * frames. Each frame is a 32-byte header followed by a payload; it is read, optionally passed to
 * the recorder, then decoded through MediaJni, and the output goes to the registered video stream
 * callback. start(did) posts a message carrying the device id. Each handled message posts another
 * one 10 ms later while mIsRun is set, so polling keeps itself going. The decoder's lifecycle is
 * tracked in mIsFirst, mIsStopDec, mCurrentResolution and mOutByte. The handler thread starts and
 * stops the decoder; close() resets flags from the caller's thread and posts the final stop.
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

public class VideoDataTask extends HandlerThread implements Handler.Callback {
    /**
     * Set true once the singleton's handler thread is running; nothing in this class sets it back.
     */
    public static boolean IS_INIT;
    private Handler mHandler = null;
    /**
     * Gates the 10 ms repost in handleMessage and the retry loop for partly read payloads.
     */
    private boolean mIsRun = true;

    private static final String TAG = "VideoDataTask";
    /**
     * True means the next frame decoded must (re)start the decoder using that frame's resolution
     * and stream id.
     */
    private boolean mIsFirst = true;
    /**
     * Set false when a frame read begins and back to true when handleMessage finishes it;
     * close()'s posted stop runs only while it is true.
     */
    private boolean mIsCompleteHandleMsg = true;
    /**
     * Reflects whether the last putFrameDec call returned a positive result; start, close and
     * every decoder stop reset it.
     */
    private boolean mIsDecFrame = false;
    private static class Holder {
        /**
         * Built when Holder is first loaded, which the JVM does once and in a thread-safe way on
         * the first getInstance().
         */
        private static final VideoDataTask INSTANCE = new VideoDataTask();
    }




    private VideoDataTask() {
        super(TAG);
        // The thread is started inside the constructor so that getLooper() on the next line has a
        // looper to return.
        super.start();
        mHandler = new Handler(getLooper(), this);
        IS_INIT = true;
    }

    public boolean isDecFrame() {
        return mIsDecFrame;
    }

    /**
     * Filled by PPCS_Check_Buffer with the number of bytes waiting on channel 1.
     */
    private int[] readSize = new int[1];
    /**
     * Serves as both input and output for PPCS_Read: it is set to the requested count before each
     * read and holds the count actually read afterwards.
     */
    private int[] readBuffSize = new int[]{32};
    /**
     * Width and height of the running decoder, taken from getVideoWidthHeight; mOutByte is sized
     * from these values.
     */
    private int[] mVideoWidthHeight = new int[]{1920, 1080};
    private Bell2StreamHeadBean mCurrentHead = null;
    /**
     * Decoder output buffer of width*height*1.5 bytes, for example 1920*1080*1.5 = 3,110,400.
     */
    private byte[] mOutByte;
    private boolean mIsReadHead = true;
    /**
     * True while no decoder is running by this class's bookkeeping; each stopDec call is guarded
     * by it, so stopDec follows a startDec.
     */
    private boolean mIsStopDec = true;
    /**
     * -1 means no frame has been seen since construction or close(), so the first frame is not
     * treated as a resolution switch.
     */
    private int mCurrentResolution = -1;
    /**
     * Set from the obj of a message that carries one; the empty delayed messages keep polling this
     * device.
     */
    private String mDid;

    public String getDid() {
        return mDid;
    }


    public static VideoDataTask getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Resets the decoding flags, then queues a poll for did; returns this so calls can be chained.
     */
    public synchronized VideoDataTask start(String did) {
        mIsRun = true;
        mIsFirst = true;
        mIsDecFrame = false;
        notifyReadData(did);
        return this;
    }

    /**
     * The message's obj is the device id, which handleMessage stores in mDid on the handler
     * thread.
     */
    private void notifyReadData(String did) {
        Message msg = mHandler.obtainMessage();
        msg.obj = did;
        mHandler.sendMessage(msg);
        mIsFirst = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mIsRun) {
            // Rescheduled before any work is done, so polling continues even when this poll
            // returns early. A frame read can block for many seconds, and the next poll then runs
            // about 10 ms after the rescheduling, not after the read ends.
            mHandler.sendEmptyMessageDelayed(1, 10);
        }
        if (msg.obj != null) {
            mDid = (String) msg.obj;
        }
        // The session is looked up on every poll; a missing or negative session skips this poll
        // only.
        Integer session = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
        if (session == null || session < 0) {
            return true;
        }
        int checkResult = PPCS_APIs.PPCS_Check_Buffer(session, (byte) 1, null, readSize);
        // Fewer than 32 bytes waiting means no full header has arrived yet, so nothing is read
        // this time.
        if (checkResult < 0 || readSize[0] < 32) {
            P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  VideoDataTask--> session: %d did: %s  checkResult: %d; readSize: %d; did: %s", session, mDid, checkResult, readSize[0], mDid);
            return true;
        }

        handleReadData2(session, mDid);
        mIsCompleteHandleMsg = true;
        return true;
    }

    private void handleReadData(int session, String did) {
        mIsCompleteHandleMsg = false;
        byte[] head = new byte[32];
        mIsReadHead = true;
        while (mIsReadHead) {
            readBuffSize[0] = 32;
            int readHeadResult = PPCS_APIs.PPCS_Read(session, (byte) 1, head, readBuffSize, 10000);
            if (readHeadResult < 0) {
                if (readHeadResult == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
                    P2PLogger.e(TAG, "PPCS_Read---> readJsonResult: 设备端没有数据返回，等待下一次");
                    return;
                }
                P2PLogger.e(TAG, "PPCS_APIs.PPCS_Read  VideoDataTask handleReadData--> readResult: %d", readHeadResult);
                return;
            }
            Bell2StreamHeadBean headBean = new Bell2StreamHeadBean(head);
            P2PLogger.e(TAG, "VideoDataTask  PPCS_Read---> did: %s;  Bell2StreamHeadBean: %s --> readSize[0]: %d", did, headBean.toString(), readSize[0]);
            if (headBean.startCode == 0xA815AA55) {
                P2PLogger.e(TAG, "PPCS_Read---> 读32位头 " + headBean.toString());
                mCurrentHead = headBean;
            } else if (mCurrentHead != null) {
                P2PLogger.e(TAG, "PPCS_Read---> 读32位图像");
                mIsReadHead = false;
            }
        }
        if (mCurrentHead == null || mCurrentHead.length < 32 || mCurrentHead.length > 1024 * 1024) {
            return;
        }
        readBuffSize[0] = mCurrentHead.length - 32;
        byte[] readData = new byte[mCurrentHead.length - 32];
        int readVideoResult = PPCS_APIs.PPCS_Read(session, (byte) 1, readData, readBuffSize, 10000);
        if (readVideoResult < 0) {
            return;
        }

        byte[] data = new byte[mCurrentHead.length];
        System.arraycopy(head, 0, data, 0, 32);
        System.arraycopy(readData, 0, data, 32, Math.min(readBuffSize[0], readData.length));
        handleVideoDecode(did, data, mCurrentHead);
        mCurrentHead = null;
    }

    private void handleVideoDecode(String did, byte[] data, Bell2StreamHeadBean headBean) {
        if (WriteRecordDateTask.IS_RECORDING && WriteRecordDateTask.getInstance() != null) {
            WriteRecordDateTask.getInstance().putRecordData(did, data, data.length, headBean.type == 0 || headBean.type == 3, true, headBean.secTime);
        }
        P2PLogger.e(TAG, "VideoDataTask  PPCS_Read---> data= " + data.length + "; I帧：" + headBean.type + " ; did: " + did + "； headBean.resolution：" + headBean.resolution);
        if (mCurrentResolution != -1 && mCurrentResolution != headBean.resolution) {
            mCurrentResolution = headBean.resolution;
            if (EvtenorBellP2P.IS_START_DEC && !mIsStopDec) {
                P2PLogger.e(TAG, "VideoDataTask 切换分辨率，重新设置解码器宽高");
                mIsStopDec = true;
                MediaJni.stopDec();
                mIsFirst = true;
                mOutByte = null;
            }
        }
        if (EvtenorBellP2P.IS_START_DEC) {
            if (mIsFirst) {
                mIsFirst = false;
                // start() or close() may ask for a new decoder while this one still runs
                if (!mIsStopDec) {
                    MediaJni.stopDec();
                }
                mIsStopDec = false;
                mCurrentResolution = headBean.resolution;
                mVideoWidthHeight = getVideoWidthHeight(headBean.resolution);
                MediaJni.startDec(mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.streamId);
                P2PLogger.e(TAG, "VideoDataTask  MediaJni.startDec()************** with = %d; height = %d; streamId = %d", mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.streamId);
            }
            if (mOutByte == null) {
                mOutByte = new byte[(int) ((mVideoWidthHeight[0] * mVideoWidthHeight[1]) * 1.5)];
            }
            P2PLogger.e(TAG, "MediaJni.putFrameDec 正在解码处理************ mOutByte：%d", mOutByte.length);
            int decResult = MediaJni.putFrameDec(data, data.length, mOutByte, mOutByte.length);
            mIsDecFrame = decResult > 0;
            mIsCompleteHandleMsg = true;
            if (!EvtenorBellP2P.IS_START_DEC) {
                P2PLogger.e(TAG, "VideoDataTask  MediaJni.stopDec()************** 退出直接停止解码处理");
                if (!mIsStopDec) {
                    mIsStopDec = true;
                    MediaJni.stopDec();
                }
                mOutByte = null;
                mIsFirst = true;
                mIsDecFrame = false;
            } else {
                if (decResult > 0 && mOutByte != null) {
                    P2PLogger.e(TAG, "VideoDataTask  解码成功************** re:%d;  mOutByte: %d", decResult, mOutByte.length);
                    if (P2PCallbackManager.getInstance().getIVideoStreamCallback() != null) {
                        P2PCallbackManager.getInstance().getIVideoStreamCallback().callbackVideoStreamData(did, mOutByte, headBean.type, mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.secTime);
                    }
                } else {
                    P2PLogger.e(TAG, "VideoDataTask  解码失败************** re:%d;  mOutByte != null --> %b", decResult, mOutByte != null);
                }

            }
        } else {
            mOutByte = null;
            mIsFirst = true;
            mIsDecFrame = false;
            P2PLogger.e(TAG, "VideoDataTask  MediaJni.stopDec()************** IS_START_DEC: false");
            if (!mIsStopDec) {
                mIsStopDec = true;
                MediaJni.stopDec();
            }
            mIsCompleteHandleMsg = true;
        }
    }

    /**
     * Reads and handles one frame: a 32-byte header, then headBean.length bytes of payload, which
     * is recorded if recording is on and decoded if decoding is on.
     */
    private void handleReadData2(int session, String did) {
        mIsCompleteHandleMsg = false;
        byte[] head = new byte[32];
        byte[] readData;
        byte[] data;
        readBuffSize[0] = 32;
        // Blocks for up to 10 s waiting for the header.
        int readHeadResult = PPCS_APIs.PPCS_Read(session, (byte) 1, head, readBuffSize, 10000);
        if (readHeadResult < 0) {
            // ERROR_PPCS_TIME_OUT means nothing arrived in time; the next poll tries again.
            if (readHeadResult == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
                P2PLogger.e(TAG, "PPCS_Read---> readJsonResult: 设备端没有数据返回，等待下一次");
                return;
            }
            P2PLogger.e(TAG, "PPCS_APIs.PPCS_Read  VideoDataTask handleReadData--> did: %s ; session: %d; readResult: %d", did, session, readHeadResult);
            return;
        }
        Bell2StreamHeadBean headBean = new Bell2StreamHeadBean(head);
        P2PLogger.e(TAG, "VideoDataTask  PPCS_Read---> did: %s;  Bell2StreamHeadBean: %s --> readSize[0]: %d", did, headBean.toString(), readSize[0]);
        // Payload lengths outside 1 to 1,048,576 bytes, or a header with a different start code,
        // end this poll without reading the payload.
        if (headBean.length > 0 && headBean.length <= 1024 * 1024) {
            if (headBean.startCode != 0xA815AA55) {
                return;
            }
            readBuffSize[0] = headBean.length;
            readData = new byte[headBean.length];
            // Each payload read may block for up to 20 s; on a timeout the bytes already read are
            // kept and reading continues with the rest of the frame.
            int readVideoResult = PPCS_APIs.PPCS_Read(session, (byte) 1, readData, readBuffSize, 20000);
            // Clamps the reported count to the range from 0 to the buffer size. Example: if a
            // 12,000-byte payload first returns 5,000 bytes, readTotal is 5,000 and the loop asks
            // for the other 7,000 and copies them at offset 5,000.
            int readTotal = Math.max(Math.min(readBuffSize[0], readData.length), 0);
            // The loop stops when a read returns anything other than a timeout, when close()
            // clears mIsRun, or when the payload is complete.
            while (readVideoResult == PPCS_APIs.ERROR_PPCS_TIME_OUT && mIsRun && readTotal < headBean.length) {
                byte[] rest = new byte[headBean.length - readTotal];
                readBuffSize[0] = rest.length;
                readVideoResult = PPCS_APIs.PPCS_Read(session, (byte) 1, rest, readBuffSize, 20000);
                int got = Math.max(Math.min(readBuffSize[0], rest.length), 0);
                System.arraycopy(rest, 0, readData, readTotal, got);
                readTotal += got;
            }
            // From here on readBuffSize holds the total bytes gathered over all reads, so data is
            // sized to what actually arrived.
            readBuffSize[0] = readTotal;
            if (readVideoResult < 0) {
                P2PLogger.e(TAG, "VideoDataTask  PPCS_Read---> readVideoResult: " + readVideoResult + "; headBean.length : " + headBean.length + "； did: " + did);
            }
            // Any negative final result, including a timeout that ended the loop, drops the bytes
            // already read.
            if (readVideoResult < 0) {
                return;
            }
            int length = readBuffSize[0];
            data = new byte[length];
            System.arraycopy(readData, 0, data, 0, Math.min(length, readData.length));
            // The raw, undecoded frame goes to the recorder before decoding, so recording works
            // even while IS_START_DEC is false. The fourth argument is true for header types 0 and
            // 3.
            if (WriteRecordDateTask.IS_RECORDING && WriteRecordDateTask.getInstance() != null) {
                WriteRecordDateTask.getInstance().putRecordData(did, data, data.length, headBean.type == 0 || headBean.type == 3, true, headBean.secTime);
            }
            P2PLogger.e(TAG, "VideoDataTask  PPCS_Read---> readVideoResult: " + readVideoResult + "; data= " + data.length + "; I帧：" + headBean.type + " ; did: " + did + "； headBean.resolution：" + headBean.resolution);
            // A resolution change while a decoder runs stops that decoder and sets mIsFirst, so
            // the block below restarts it at the new size. For example, going from 4 to 3 moves
            // from 1920x1080 to 1280x720. When decoding is off, only mCurrentResolution changes.
            if (mCurrentResolution != -1 && mCurrentResolution != headBean.resolution) {
                mCurrentResolution = headBean.resolution;
                if (EvtenorBellP2P.IS_START_DEC && !mIsStopDec) {
                    P2PLogger.e(TAG, "VideoDataTask 切换分辨率，重新设置解码器宽高");
                    mIsStopDec = true;
                    MediaJni.stopDec();
                    mIsFirst = true;
                    mOutByte = null;
                }
            }
            if (EvtenorBellP2P.IS_START_DEC) {
                if (mIsFirst) {
                    mIsFirst = false;
                    // start() or close() may ask for a new decoder while this one still runs
                    if (!mIsStopDec) {
                        MediaJni.stopDec();
                    }
                    mIsStopDec = false;
                    mCurrentResolution = headBean.resolution;
                    mVideoWidthHeight = getVideoWidthHeight(headBean.resolution);
                    MediaJni.startDec(mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.streamId);
                    P2PLogger.e(TAG, "VideoDataTask  MediaJni.startDec()************** with = %d; height = %d; streamId = %d", mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.streamId);
                }
                // The buffer is reallocated whenever its size no longer matches the current
                // dimensions; for example, 1280x720 needs 1,382,400 bytes.
                if (mOutByte == null || mOutByte.length != mVideoWidthHeight[0] * mVideoWidthHeight[1] * 1.5) {
                    P2PLogger.e(TAG, "mOutByte == null --> %b || mOutByte.length != mVideoWidthHeight[0] * mVideoWidthHeight[1] * 1.5", mOutByte == null);
                    mOutByte = new byte[(int) ((mVideoWidthHeight[0] * mVideoWidthHeight[1]) * 1.5)];
                }
                P2PLogger.e(TAG, "MediaJni.putFrameDec 正在解码处理************ mOutByte：%d", mOutByte.length);
                // A positive return is treated as one decoded picture written into mOutByte.
                int decResult = MediaJni.putFrameDec(data, data.length, mOutByte, mOutByte.length);
                mIsDecFrame = decResult > 0;
                mIsCompleteHandleMsg = true;
                // IS_START_DEC is checked again because it may have been cleared while putFrameDec
                // ran; the decoder is then stopped here and this output is not delivered.
                if (!EvtenorBellP2P.IS_START_DEC) {
                    P2PLogger.e(TAG, "VideoDataTask  MediaJni.stopDec()************** 退出直接停止解码处理");
                    if (!mIsStopDec) {
                        mIsStopDec = true;
                        MediaJni.stopDec();
                    }
                    mOutByte = null;
                    mIsFirst = true;
                    mIsDecFrame = false;
                } else {
                    if (decResult > 0 && mOutByte != null) {
                        P2PLogger.e(TAG, "VideoDataTask  解码成功************** re:%d;  mOutByte: %d", decResult, mOutByte.length);
                        if (P2PCallbackManager.getInstance().getIVideoStreamCallback() != null) {
                            // The same mOutByte array is passed for every frame and overwritten by
                            // the next decode.
                            P2PCallbackManager.getInstance().getIVideoStreamCallback().callbackVideoStreamData(did, mOutByte, headBean.type, mVideoWidthHeight[0], mVideoWidthHeight[1], headBean.secTime);
                        }
                    } else {
                        P2PLogger.e(TAG, "VideoDataTask  解码失败************** re:%d;  mOutByte != null --> %b", decResult, mOutByte != null);
                    }

                }
            } else {
                // With decoding switched off, each frame drops the output buffer and marks the
                // decoder for a restart; stopDec runs only once, while mIsStopDec is still false.
                mOutByte = null;
                mIsFirst = true;
                mIsDecFrame = false;
                P2PLogger.e(TAG, "VideoDataTask  MediaJni.stopDec()************** IS_START_DEC: false");
                if (!mIsStopDec) {
                    mIsStopDec = true;
                    MediaJni.stopDec();
                }
                mIsCompleteHandleMsg = true;
            }
        }
    }


    /**
     * Runs on the caller's thread: it stops rescheduling and drops queued polls. The decoder is
     * stopped on the handler thread once no frame is mid-read or mid-decode. Resetting
     * mCurrentResolution keeps the next stream from counting as a resolution switch. The thread
     * itself keeps running, and start(did) resumes polling.
     */
    public void close() {
        // mIsRun is cleared before the queue is emptied, so a poll already running on the handler
        // thread does not reschedule itself afterwards.
        mIsRun = false;
        mIsFirst = true;
        mIsDecFrame = false;
        mCurrentResolution = -1;
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        // Posted, so the decoder stops on the handler thread after a frame it is reading or
        // decoding, never beside putFrameDec.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mIsCompleteHandleMsg && !mIsStopDec) {
                    P2PLogger.e(TAG, " VideoDataTask  MediaJni.stopDec()************** close");
                    mIsStopDec = true;
                    MediaJni.stopDec();
                }
            }
        });
    }

    /**
     * 第一个数字是视频宽，第二个数字是视频高
     */
    private int[] getVideoWidthHeight(int resolution) {
        // Resolution 2 and any code not listed fall back to 1920x1080, the same as 4. Each call
        // returns a new array.
        if (resolution == 0) {
            return new int[]{640, 360};
        } else if (resolution == 1) {
            return new int[]{320, 240};
        } else if (resolution == 3) {
            return new int[]{1280, 720};
        } else if (resolution == 4) {
            return new int[]{1920, 1080};
        } else if (resolution == 5) {
            return new int[]{640, 480};
        } else {
            return new int[]{1920, 1080};
        }
    }

}
