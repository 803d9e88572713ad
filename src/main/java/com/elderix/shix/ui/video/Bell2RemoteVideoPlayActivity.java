/*
 * Plays a recorded clip from a doorbell device over the P2P link. initView registers this activity
 * for the device's playback stream, starts the audio player and sends the request that starts
 * streaming the named file. Video frames then go to the OpenGL renderer, and audio chunks go into
 * a buffer that the player drains. A five-second watchdog on the shared main handler closes the
 * screen when no frame arrives in time, and each frame re-arms it. The screen also closes on the
 * last frame, on the back click, or when this device is reported not online; onDestroy then undoes
 * the setup.
 */
package com.elderix.shix.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.DeviceStateBean;
import com.elderix.shix.util.Bell2JsonHelper;
import com.p2p.EvtenorBellP2P;
import com.p2p.MyRender;
import com.p2p.callback.IPlaybackStreamCallback;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;
import com.xw.repo.BubbleSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可视门铃
 * 远程视频播放界面
 */
public class Bell2RemoteVideoPlayActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, IPlaybackStreamCallback {
    /**
     * Start code written into the head of every audio chunk before it is queued for the player.
     */
    private static final int AUDIO_BUFFER_START_CODE = 0x00FF00FF;
    @BindView(R.id.tb_video_play)
    TitleBar mTitleBar;
    @BindView(R.id.gls_play_view)
    GLSurfaceView mGlsPlayView;
    @BindView(R.id.sb_seek_bar_progress)
    BubbleSeekBar mBubbleSeekBar;
    @BindView(R.id.btn_screen_switching_port)
    Button mBtnSwitchingPort;
    // 视频大小
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    /**
     * Last frame received, kept only so it can be handed to the renderer.
     */
    private byte[] mVideoBuffer = null;

    // 视频绘图
    private MyRender mMyRender = null;
    // 播放声音
    private AudioPlayer mAudioPlayer = null;
    /**
     * Shared by callbackAudioStreamData, which fills it, and the audio player built over it, which
     * reads from it.
     */
    private CustomBuffer mAudioBuffer = null;

    // 设备did
    private String mDid;
    // 设备名字
    private String mDeviceName;
    // 用户名
    private String mUser;
    // 密码
    private String mPwd;
    // 文件名称
    private String mFileName;
    // 是否全屏
    private boolean mIsFullscreen = false;
    // 是否显示title
    private boolean mIsShowTitleBar = false;

    // 超时管理（5秒未接收到数据则关闭界面）
    private Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // finish() leads to onDestroy, which sends the stop request and releases the stream
            // listener and audio.
            finish();
        }
    };

    @Override
    public Object setLayout() {
        // 设置常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_remote_video_play_bell2;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Extras are read as given; a missing one stays null and is passed unchanged into the
        // stream requests.
        mDid = intent.getStringExtra("device_did");
        mDeviceName = intent.getStringExtra("device_name");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
        mFileName = intent.getStringExtra("fileName");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mTitleBar.setClickListener(this);
        mTitleBar.mTxtTitle.setText(mDeviceName);

        // The renderer is bound to the surface here, before any frame can arrive through
        // callbackVideoStreamData.
        mMyRender = new MyRender(mGlsPlayView);
        mGlsPlayView.setRenderer(mMyRender);

        // The buffer is created before the player because the player is built over it and
        // startAudio clears it.
        mAudioBuffer = new CustomBuffer();
        mAudioPlayer = new AudioPlayer(mAudioBuffer);

        // The listener is registered before the start request is sent, so frames that arrive right
        // after the request reach this activity.
        EvtenorBellP2P.getInstance().registerP2PVideoPlaybackStreamListener(mDid, this);

        startAudio();

        // 0-关闭；1-开启
        Bell2JsonHelper.getDeviceVideoStreamProtocol(mDid, mUser, mPwd, mFileName, 1);
        // Arms the watchdog: if no video frame arrives within 5000 ms, the screen closes.
        EvteNor.getHandler().postDelayed(mTimeOutRunnable, 5 * 1000);
    }

    /**
     * 切换横竖屏
     */
    private void switchFullscreen(boolean isFullscreen) {
        // Only the orientation is requested here; the view sizes and window flags for each
        // orientation are set in onConfigurationChanged.
        mIsFullscreen = isFullscreen;
        if (mIsFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void startAudio() {
        // Start and stop lock on the activity so that clearing the buffer and starting or stopping
        // the player never interleave. Starting clears the buffer first, so stale chunks are not
        // played.
        synchronized (this) {
            mAudioBuffer.ClearAll();
            if (mAudioPlayer != null) {
                mAudioPlayer.AudioPlayStart();
            }
        }
    }

    private void stopAudio() {
        synchronized (this) {
            // The player is stopped before the buffer is cleared, so it cannot read chunks while
            // they are being discarded.
            if (mAudioPlayer != null) {
                mAudioPlayer.AudioPlayStop();
            }
            mAudioBuffer.ClearAll();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ByoneLogger.e(TAG, "onConfigurationChanged********************");
        if (ScreenUtils.isPortrait()) {
            mBtnSwitchingPort.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setBackgroundResource(R.color.app_theme_color);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mGlsPlayView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The portrait view keeps a 4:3 frame below the title bar; for example, a 1080 px wide
            // screen gives a height of 1080 * 3 / 4 = 810 px.
            layoutParams.height = ScreenUtils.getScreenWidth() * 3 / 4;
            mGlsPlayView.setLayoutParams(layoutParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // In landscape the title bar and the orientation button are hidden and the video fills
            // the window.
            mBtnSwitchingPort.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.GONE);
            mTitleBar.setBackgroundResource(R.color.text_black_3d);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mGlsPlayView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mGlsPlayView.setLayoutParams(layoutParams);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateBean deviceState) {
        if (deviceState != null) {
            // Events for other devices are ignored. Any state except STATE_ON_LINE for this device ends
            // playback.
            if (deviceState.did.equals(mDid) && deviceState.state != EvtenorBellP2P.STATE_ON_LINE) {
                finish();
            }
        }
    }

    @Override
    public void callbackVideoStreamData(String did, byte[] videoBuffer, int length, int width, int height, int type, int frameNo, int totalFrame) {
        // Frames are handed to the renderer directly on the callback thread, while the seek bar
        // and finish() go through runOnUiThread.
        mVideoBuffer = videoBuffer;
        mVideoWidth = width;
        mVideoHeight = height;
        // Removing and reposting the watchdog means the five seconds always count from the latest
        // frame.
        EvteNor.getHandler().removeCallbacks(mTimeOutRunnable);
        if (mMyRender != null) {
            mMyRender.writeSample(mVideoBuffer, mVideoWidth, mVideoHeight);
        }
        EvteNor.getHandler().postDelayed(mTimeOutRunnable, 5 * 1000);

        // The progress bar is refreshed every tenth frame and on the final frame. For example,
        // frame 30 of 120 gives 30 * 100 / 120 = 25.0; the float cast keeps the fraction.
        if (frameNo % 10 == 0 || frameNo == totalFrame) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The posted update may run after the activity has started closing, so it does
                    // nothing then.
                    if (isDestroying() || isFinishing()) {
                        return;
                    }
                    if (mBubbleSeekBar != null) {
                        mBubbleSeekBar.setProgress((float) frameNo * 100 / totalFrame);
                    }
                    if (frameNo == totalFrame) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void callbackAudioStreamData(String did, byte[] audioBuffer, int length) {
        // Chunks are dropped unless the player is running, for example after stopAudio.
        if (mAudioPlayer != null && mAudioPlayer.isAudioPlaying()) {
            CustomBufferHead head = new CustomBufferHead();
            CustomBufferData data = new CustomBufferData();
            head.length = length;
            head.startcode = AUDIO_BUFFER_START_CODE;
            data.head = head;
            data.data = audioBuffer;
            mAudioBuffer.addData(data);
        }
    }

    @OnClick({R.id.gls_play_view, R.id.btn_screen_switching_port})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gls_play_view:
                // 处于全屏状态下点击GLSurfaceView切换显示TitleBar
                if (mIsFullscreen) {
                    // In fullscreen, each tap on the video toggles the title bar, and the
                    // orientation button follows the bar's visibility.
                    mIsShowTitleBar = !mIsShowTitleBar;
                    mTitleBar.setVisibility(mIsShowTitleBar ? View.VISIBLE : View.GONE);
                    mBtnSwitchingPort.setVisibility(!mIsShowTitleBar ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.btn_screen_switching_port:
                switchFullscreen(!mIsFullscreen);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The watchdog is cancelled first and the field cleared, so a pending timeout cannot call
        // finish() on a destroyed activity.
        if (mTimeOutRunnable != null) {
            EvteNor.getHandler().removeCallbacks(mTimeOutRunnable);
            mTimeOutRunnable = null;
        }
        // 0-关闭；1-开启
        Bell2JsonHelper.getDeviceVideoStreamProtocol(mDid, mUser, mPwd, null, 0);
        // After the listener is removed, no more frame or audio callbacks reach this activity;
        // audio is then stopped and the event subscription dropped.
        EvtenorBellP2P.getInstance().unregisterP2PVideoPlaybackStreamListener(mDid);
        stopAudio();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }
}
