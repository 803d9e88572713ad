/*
 * Wraps a native P2P library behind one process-wide singleton. init() starts the library and two
 * shared reader tasks, and free() undoes that. startConnect and disconnect open and close sessions
 * on a fixed pool of eight threads, and DEVICE_SESSION maps each device ID to its session handle
 * or to a negative marker. Stream, talk and recording methods pass a device ID to singleton task
 * classes, and the listener methods store callbacks in P2PCallbackManager. The audio player and
 * the video renderer are created lazily and must be released before they can be created again.
 */
package com.p2p;

import android.app.Application;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.text.TextUtils;

import com.media.MediaJni;
import com.p2p.callback.IAudioStreamCallback;
import com.p2p.callback.ICallAlarmCallback;
import com.p2p.callback.IConnectStateCallback;
import com.p2p.callback.IPlaybackStreamCallback;
import com.p2p.callback.IReadDeviceMessageCallback;
import com.p2p.callback.ISearchDeviceListener;
import com.p2p.callback.ISnapshotCallback;
import com.p2p.callback.IVideoStreamCallback;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_NetInfo;
import com.p2p.task.AudioDataTask;
import com.p2p.task.CallTask;
import com.p2p.task.ReadDateTask;
import com.p2p.task.VideoDataTask;
import com.p2p.task.VideoPlaybackDataTask;
import com.p2p.task.WriteAudioDateTask;
import com.p2p.task.WriteRecordDateTask;
import com.p2p.utils.P2PLogger;
import com.shix.echo.SHIXAudioPlayerOrRecorder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 尚云P2P相关。
 */
public class EvtenorBellP2P {

    private static final String TAG = "QuhwaBellP2P";

    /**
     * P2P连接中。
     */
    public static final int STATE_CONNECTING = 0;

    /**
     * P2P连接初始化中。
     */
    public static final int STATE_INITIALING = 1;

    /**
     * P2P连接已成功。
     */
    public static final int STATE_ON_LINE = 2;

    /**
     * P2P连接失败。
     */
    public static final int STATE_CONNECT_FAILED = 3;

    /**
     * P2P连接已断开。
     */
    public static final int STATE_DISCONNECT = 4;

    /**
     * P2P连接server或DID无效。
     */
    public static final int STATE_INVALID_ID = 5;

    /**
     * P2P设备不在线。
     */
    public static final int STATE_NOT_ON_LINE = 6;

    /**
     * P2P连接超时。
     */
    public static final int STATE_CONNECT_TIMEOUT = 7;

    /**
     * P2P用户不存在。
     */
    public static final int STATE_USER_NO = 8;

    /**
     * P2P该用户已登录。
     */
    public static final int STATE_USER_LOGIN = 9;

    /**
     * P2P用户密码错误。
     */
    public static final int STATE_PWD_ERROR = 10;

    /**
     * P2P未知状态。
     */
    public static final int STATE_UNKNOWN = -1;

    /**
     * 设备DID对应的P2P session
     */
    public static final Map<String, Integer> DEVICE_SESSION = new ConcurrentHashMap<>();

    /**
     * P2P连接与断开所用的线程池
     */
    private static ExecutorService mConnectThreadPool = Executors.newFixedThreadPool(8);


    /**
     * Set to true by openVideoStream and openVideoPlaybackStream and to false by their close
     * counterparts. Live view and playback share this one flag, so closing either of them clears
     * it.
     */
    public static boolean IS_START_DEC = false;

    //尚云P2P视频软解码
    private MyRender mVideoRender;

    //尚云P2P音频播放
    private SHIXAudioPlayerOrRecorder mShixAudioPlayerOrRecorder;

    //是否正在对讲
    private boolean mIsMicTalking = false;

    private Application mContext;

    /**
     * This is the init string given to every PPCS_Initialize call in this class: in init(), in the
     * not-initialised retry and after a connect timeout.
     */
    public static final String P2P_SERVER = "EFGHFDBIKGICGBJOEOHEFKEEHANKHMNDHDFKBHCBAHJHLNKJDKAGCMPEGNLJIJLJAPMNKBDKOMMABKCAJEMA";

    /**
     * Private, so the only instance is the one built in Holder.
     */
    private EvtenorBellP2P() {
    }

    public static EvtenorBellP2P getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE when Holder is first loaded, which happens on the first
     * getInstance() call. Class initialisation makes concurrent first calls see the same single
     * object.
     */
    private static class Holder {
        private static final EvtenorBellP2P INSTANCE = new EvtenorBellP2P();
    }

    /**
     * Should run before any connect, because the reader tasks and the library must already be
     * running. The version log splits ms_verAPI into four bytes, high byte first, so 0x01020304
     * prints as 1.2.3.4.
     */
    public void init(Application context) {
        mContext = context;

        int version = PPCS_APIs.ms_verAPI;
        P2PLogger.e(TAG,
                String.format(Locale.getDefault(), "尚云 API version: %d.%d.%d.%d\n",
                        (version >> 24) & 0xFF, (version >> 16) & 0xFF, (version >> 8) & 0xFF, (version) & 0xFF));

        P2PLogger.e(TAG, "尚云api初始化开始************");
        // Deinitialising first means that calling init() a second time restarts the library
        // instead of layering a second initialisation on top of the first.
        PPCS_APIs.PPCS_DeInitialize();
        PPCS_APIs.PPCS_Initialize(P2P_SERVER.getBytes());
        new st_PPCS_NetInfo();
        P2PLogger.e(TAG, "尚云api初始化结束************");

        // The readers of an earlier init() are closed first: a reader thread starts only once.
        ReadDateTask.getInstance().close();
        CallTask.getInstance().close();
        ReadDateTask.getInstance().start();
        CallTask.getInstance().start();
        // The media layer is initialised last, after both reader tasks have been started.
        MediaJni.init();
    }

    /**
     * Closes the two tasks before the library is deinitialised. Clearing DEVICE_SESSION means that
     * later calls to writeMessageToDevice find no session for any device and return without
     * writing.
     */
    public void free() {
        ReadDateTask.getInstance().close();
        CallTask.getInstance().close();
        PPCS_APIs.PPCS_DeInitialize();
        DEVICE_SESSION.clear();
    }

    /*-----------------------------
     *   触发回调函数注册/注销
     *-----------------------------*/

    public void registerP2PConnectStateListener(IConnectStateCallback callback) {
        // Each register method passes its callback to a P2PCallbackManager setter, and the
        // matching unregister method passes null.
        P2PCallbackManager.getInstance().setIConnectStateCallback(callback);
    }

    public void unregisterP2PConnectStateListener() {
        P2PCallbackManager.getInstance().setIConnectStateCallback(null);
    }

    public void registerP2PSnapshotListener(ISnapshotCallback callback) {
        P2PCallbackManager.getInstance().setISnapshotCallback(callback);
    }

    public void unregisterP2PSnapshotListener() {
        P2PCallbackManager.getInstance().setISnapshotCallback(null);
    }

    public void registerP2PCallAlarmListener(ICallAlarmCallback callback) {
        P2PCallbackManager.getInstance().setICallAlarmCallback(callback);
    }

    public void unregisterP2PCallAlarmListener() {
        P2PCallbackManager.getInstance().setICallAlarmCallback(null);
    }

    public void registerP2PDeviceMessageListener(IReadDeviceMessageCallback callback) {
        P2PCallbackManager.getInstance().setITransferMessageCallback(callback);
    }

    public void unregisterP2PDeviceMessageListener() {
        P2PCallbackManager.getInstance().setITransferMessageCallback(null);
    }

    /**
     * A null callback behaves like unregistering. The did argument is used only when opening a
     * stream.
     */
    public void registerP2PVideoStreamListener(String did, IVideoStreamCallback callback) {
        if (callback != null) {
            openVideoStream(did, callback);
        } else {
            closeVideoStream();
        }
    }

    public void unregisterP2PVideoStreamListener(String did) {
        closeVideoStream();
    }

    public void registerP2PAudioStreamListener(String did, IAudioStreamCallback callback) {
        if (callback != null) {
            openAudioStream(did, callback);
        } else {
            closeAudioStream();
        }
    }

    public void unregisterP2PAudioStreamListener(String did) {
        closeAudioStream();
    }

    public void registerP2PVideoPlaybackStreamListener(String did, IPlaybackStreamCallback callback) {
        if (callback != null) {
            openVideoPlaybackStream(did, callback);
        } else {
            closeVideoPlaybackStream();
        }
    }

    public void unregisterP2PVideoPlaybackStreamListener(String did) {
        closeVideoPlaybackStream();
    }

    //开始寻找设备
    public void startSearchDevice(Context context, ISearchDeviceListener listener) {
        // All three search overloads, and stopSearchDevice, delegate to the SearchDeviceHelper
        // singleton.
        SearchDeviceHelper.getInstance().startSearch(context, listener);
    }

    //开始向设备发送wifi名称和密码
    public void startSearchDevice(Context context, String wifiSsid, String wifiPwd, ISearchDeviceListener listener) {
        SearchDeviceHelper.getInstance().startSearch(context, wifiSsid, wifiPwd, listener);
    }

    //开始寻找设备
    public void startSearchDevice(Context context, String wifiSsid, String wifiPwd, int waitPwdState, ISearchDeviceListener listener) {
        SearchDeviceHelper.getInstance().startSearch(context, wifiSsid, wifiPwd, waitPwdState, listener);
    }

    //停止寻找设备
    public void stopSearchDevice() {
        SearchDeviceHelper.getInstance().release();
    }

    //获取当前连接wifi的ip
    public String getConnectWifiIp(Context context) {
        return SearchDeviceHelper.getWifiConnectIP(context);
    }

    /*-----------------------------
     *   P2P 功能相关接口
     *-----------------------------*/

    //开始P2P连接
    public void startConnect(final String did, final IConnectStateCallback connectStateCallback) {
        // The whole connect runs on the pool, so this method returns at once. Results arrive only
        // through connectStateCallback, which is the object that was passed in, not the one
        // registered later.
        mConnectThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The last session is closed here, before the connect, so the close cannot land
                // on the new session (a queued disconnect() could run after it).
                Integer lastSession = DEVICE_SESSION.put(did, PPCS_APIs.ERROR_PPCS_SESSION_CLOSED_CALLED);
                // Only non-negative values are real session handles. Null means the device was
                // never connected, and a negative value means an earlier failure or close.
                if (lastSession != null && lastSession >= 0) {
                    PPCS_APIs.PPCS_Close(lastSession);
                }

                if (connectStateCallback != null) {
                    // CONNECTING is reported before PPCS_Connect, which blocks this pool thread
                    // until it returns.
                    connectStateCallback.callbackP2PState(did, STATE_CONNECTING);
                }

                int session = PPCS_APIs.PPCS_Connect(did, (byte) 0x1D, 0);
                // ERROR_PPCS_NOT_INITIALIZED is treated as an uninitialised library: initialise once and retry the connect
                // once, with no further retries.
                if (session == PPCS_APIs.ERROR_PPCS_NOT_INITIALIZED) {
                    P2PLogger.e("PPCS_APIs", "连接状态: 未初始化 PPCS_Initialize");
                    int isInit = PPCS_APIs.PPCS_Initialize(P2P_SERVER.getBytes());
                    P2PLogger.e("PPCS_APIs", "连接状态: 初始化 PPCS_Initialize 完成 %d", isInit);
                    session = PPCS_APIs.PPCS_Connect(did, (byte) 0x1D, 0);
                }
                // The value is stored even when it is a negative error code, so writers such as
                // writeMessageToDevice see a negative entry and skip the device.
                DEVICE_SESSION.put(did, session);
                P2PLogger.e("PPCS_APIs", "连接状态: did: %s; session：%d", did, session);
                // On ERROR_PPCS_TIME_OUT the library is re-initialised before the timeout is reported, so
                // the next connect starts from fresh state.
                if (session == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
                    PPCS_APIs.PPCS_DeInitialize();
                    PPCS_APIs.PPCS_Initialize(P2P_SERVER.getBytes());
                }
                // Non-negative means ON_LINE, TIME_OUT and INVALID_ID have their own states, and
                // any other negative code becomes NOT_ON_LINE. For example, a second
                // NOT_INITIALIZED after the retry is reported as not on line.
                if (connectStateCallback != null) {
                    if (session >= 0) {
                        connectStateCallback.callbackP2PState(did, STATE_ON_LINE);
                    } else if (session == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
                        connectStateCallback.callbackP2PState(did, STATE_CONNECT_TIMEOUT);
                    } else if (session == PPCS_APIs.ERROR_PPCS_INVALID_ID) {
                        connectStateCallback.callbackP2PState(did, STATE_INVALID_ID);
                    } else {
                        connectStateCallback.callbackP2PState(did, STATE_NOT_ON_LINE);
                    }
                }
            }
        });
    }

    /**
     * Uses whichever connect-state callback is registered at the moment of this call.
     */
    public void startConnect(final String did) {
        startConnect(did, P2PCallbackManager.getInstance().getIConnectStateCallback());
    }

    //断开P2P连接
    public void disconnect(final String did, final boolean isCallDisconnectState) {
        mConnectThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // A null session means the device was never connected. A negative session means it
                // failed or was already closed, and no PPCS_Close is issued in either case.
                Integer session = DEVICE_SESSION.get(did);
                // The entry is overwritten with a negative marker, so writers stop using the
                // session right away.
                DEVICE_SESSION.put(did, PPCS_APIs.ERROR_PPCS_SESSION_CLOSED_CALLED);
                if (session != null && session >= 0) {
                    P2PLogger.e(TAG, "disconnect: did：%s; session: %d", did, session);
                    PPCS_APIs.PPCS_Close(session);
                }
                if (isCallDisconnectState) {
                    // Reads the callback registered when this task runs, which may differ from the
                    // one used by startConnect. The callback fires even when there was no live
                    // session to close.
                    IConnectStateCallback callback = P2PCallbackManager.getInstance().getIConnectStateCallback();
                    if (callback != null) {
                        callback.callbackP2PState(did, STATE_DISCONNECT);
                    }
                }
            }
        });
    }


    /**
     * Always reports STATE_DISCONNECT through the registered callback.
     */
    public void disconnect(String did) {
        disconnect(did, true);
    }

    //开启监控画面
    private void openVideoStream(String did, IVideoStreamCallback callback) {
        // The flag and the callback are set before the task starts, so both are in place when the
        // task begins.
        IS_START_DEC = true;
        P2PCallbackManager.getInstance().setIVideoStreamCallback(callback);
        VideoDataTask.getInstance().start(did);
    }

    //关闭监控画面
    private void closeVideoStream() {
        // The callback is cleared before the task is closed.
        IS_START_DEC = false;
        P2PCallbackManager.getInstance().setIVideoStreamCallback(null);
        VideoDataTask.getInstance().close();
    }

    //开启视频回放
    private void openVideoPlaybackStream(String did, IPlaybackStreamCallback callback) {
        IS_START_DEC = true;
        P2PCallbackManager.getInstance().setIPlaybackStreamCallback(callback);
        VideoPlaybackDataTask.getInstance().start(did);
    }

    //关闭视频回放
    private void closeVideoPlaybackStream() {
        IS_START_DEC = false;
        P2PCallbackManager.getInstance().setIPlaybackStreamCallback(null);
        VideoPlaybackDataTask.getInstance().close();
    }

    //获取监控音频
    private void openAudioStream(String did, IAudioStreamCallback callback) {
        // Audio changes only its callback and its task; it does not touch IS_START_DEC.
        P2PCallbackManager.getInstance().setIAudioStreamCallback(callback);
        AudioDataTask.getInstance().start(did);
    }

    //关闭监控音频
    private void closeAudioStream() {
        P2PCallbackManager.getInstance().setIAudioStreamCallback(null);
        AudioDataTask.getInstance().close();
    }

    //开启对讲功能
    public void startTalk(String did) {
        // The flag is set first so the echo callback in initAudioPlay starts forwarding microphone
        // data. The recorder is started only if initAudioPlay has already run, but the writer task
        // starts in every case.
        mIsMicTalking = true;
        if (mShixAudioPlayerOrRecorder != null) {
            mShixAudioPlayerOrRecorder.startTalk();
        }
        WriteAudioDateTask.getInstance().start(did);
    }

    //关闭对讲功能
    public void stopTalk() {
        // The flag is cleared first so the echo callback stops passing data to WriteAudioDateTask
        // before that task is closed.
        mIsMicTalking = false;
        if (mShixAudioPlayerOrRecorder != null) {
            mShixAudioPlayerOrRecorder.stopTalk();
        }
        WriteAudioDateTask.getInstance().close();
    }

    //初始化音频播放
    public boolean initAudioPlay() {
        // Only the first call, or the first call after releaseAudioPlay, creates and starts a
        // player. Later calls change nothing, and this method always returns true.
        if (mShixAudioPlayerOrRecorder == null) {
            mShixAudioPlayerOrRecorder = SHIXAudioPlayerOrRecorder.getInstance(
                    new SHIXAudioPlayerOrRecorder.AudioEchoResult() {
                        @Override
                        public void AudioEchoData(byte[] data, int len) {
                            P2PLogger.d(TAG, "Echo canceled sound: mIsMicTalking = %b; paramArrayOfByte = %d; len = %d; first place: %d ; end：%d",
                                    mIsMicTalking, data.length, len, data[0], data[data.length - 1]);
                            // Echo-cancelled data is forwarded only while talking. The whole array
                            // is sent, and len appears only in the log.
                            if (mIsMicTalking) {
                                P2PLogger.d(TAG, "Echo canceled sound: paramArrayOfByte = %d; len = %d; first place: %d ; end：%d",
                                        data.length, len, data[0], data[data.length - 1]);
                                // Send the data to the device
                                WriteAudioDateTask.getInstance().sendTalkData(data);
                            }
                        }
                    }, 320, 320, 8000);
            mShixAudioPlayerOrRecorder.startPlay();
        }

        return true;
    }

    //添加音频数据
    public boolean addAudioPlayData(byte[] buffer) {
        boolean ret = true;

        // Returns false when no player exists. A null buffer reaches buffer.length only when a
        // player exists, and there it throws NullPointerException.
        if (mShixAudioPlayerOrRecorder != null) {
            mShixAudioPlayerOrRecorder.addAudioPlayBuffer(buffer, buffer.length);
        } else {
            ret = false;
        }

        return ret;
    }

    //释放音频播放
    public boolean releaseAudioPlay() {
        boolean ret = true;

        // Setting the field to null lets the next initAudioPlay build a fresh player. Returns
        // false when there was nothing to release.
        if (mShixAudioPlayerOrRecorder != null) {
            mShixAudioPlayerOrRecorder.stopPlay();
            mShixAudioPlayerOrRecorder.release();
            mShixAudioPlayerOrRecorder = null;
        } else {
            ret = false;
        }

        return ret;
    }

    //初始化视频播放
    public boolean initVideoPlay(GLSurfaceView surfaceView) {
        boolean ret = true;

        // Returns false when surfaceView is null or a renderer already exists. In that case the
        // existing renderer stays in place until releaseVideoPlay.
        if (surfaceView != null && mVideoRender == null) {
            mVideoRender = new MyRender(surfaceView);
            surfaceView.setRenderer(mVideoRender);
        } else {
            ret = false;
        }

        return ret;
    }

    //添加视频数据
    public boolean addVideoPlayData(byte[] buffer, int width, int height) {
        boolean ret = true;

        if (mVideoRender != null) {
            // Returns false, dropping the frame, until initVideoPlay has succeeded.
            mVideoRender.writeSample(buffer, width, height);
        } else {
            ret = false;
        }

        return ret;
    }

    //释放视频播放
    public boolean releaseVideoPlay() {
        // Returns true whether or not a renderer existed.
        if (mVideoRender != null) {
            mVideoRender.destroyShaders();
            mVideoRender = null;
        }

        return true;
    }

    //开始视频录像
    public boolean openVideoRecording(String did, int channelIndex, int channelNu, int recordType, String filePath) {
        boolean ret = true;

        boolean isMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // Recording starts only when external storage is reported as mounted; otherwise this
        // method returns false and calls nothing.
        if (isMounted) {
            WriteRecordDateTask.getInstance().startRecord(did, filePath, channelIndex, 0x0F, channelNu, recordType, 8000, 1);
        } else {
            ret = false;
        }

        return ret;
    }

    //停止视频录像
    public boolean closeVideoRecording(String did) {
        // Returns true whatever stopRecord does.
        WriteRecordDateTask.getInstance().stopRecord(did);
        return true;
    }

    /**
     * Does nothing when did or command is empty, when there is no entry for the device, or when
     * the entry is negative. The write result is only logged.
     */
    public static void writeMessageToDevice(String did, String command) {
        if (TextUtils.isEmpty(did) || TextUtils.isEmpty(command))
            return;
        // getBytes() uses the platform default charset, so the payload length is a count of bytes,
        // not of characters.
        byte[] message = command.getBytes();
        // The 8-byte header is four fixed bytes followed by the payload length in little-endian
        // order. For example, a 3-byte command gives 00 00 A0 80 03 00 00 00, and the frame is 11
        // bytes in total.
        byte[] buffer = new byte[]{0x00, 0x00, (byte) 0xA0, (byte) 0x80, (byte) message.length,
                (byte) (message.length >> 8), (byte) (message.length >> 16), (byte) (message.length >> 24)};
        byte[] buf = new byte[buffer.length + message.length];
        System.arraycopy(buffer, 0, buf, 0, buffer.length);
        System.arraycopy(message, 0, buf, buffer.length, message.length);
        Integer session = DEVICE_SESSION.get(did);
        if (session != null && session >= 0) {
            // Sent on channel 0 as a single write of the whole frame.
            int rs = PPCS_APIs.PPCS_Write(session, (byte) 0x00, buf, buf.length);
            P2PLogger.e(TAG, "PPCS_APIs.PPCS_Write  result: %d", rs);
        }
    }
}
