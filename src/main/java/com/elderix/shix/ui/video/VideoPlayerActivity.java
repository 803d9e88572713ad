/*
 * Plays one video URL in an activity built on WlMedia, with tap-to-show controls, a percentage
 * seek bar and a portrait/landscape full-screen switch. play() passes the URL as the "url" extra,
 * and initView hands it to a soft-decoding WlMedia attached to the surface view. The player's
 * callbacks then run initSuccess, which prepares the media, and onPrepared, which starts it;
 * onTimeInfo keeps the time label and seek bar current. Control visibility lives in
 * mIsShowControlUi and is toggled only by showHideControlUi, which also schedules the shared
 * handler runnable that hides the controls after five seconds. Playback is stopped from the
 * title-bar back button, onBackPressed and onDestroy.
 */
package com.elderix.shix.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;
import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.enums.WlCodecType;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlSourceType;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;
import com.ywl5320.wlmedia.listener.WlOnVideoViewListener;
import com.ywl5320.wlmedia.surface.WlSurfaceView;
import com.ywl5320.wlmedia.util.WlTimeUtil;

/**
 * The activity itself is the listener for title-bar clicks, surface gestures, seek-bar drags and
 * media events, so every callback below shares the same mWlMedia and view fields.
 */
public class VideoPlayerActivity extends BaseActivity implements TitleBar.ITitleBarClickListener,
        WlOnVideoViewListener, SeekBar.OnSeekBarChangeListener, WlOnMediaInfoListener {

    @BindView(R.id.tb_video_player)
    TitleBar mTitleBar;
    @BindView(R.id.wl_surface_view)
    WlSurfaceView mWlSurfaceView;
    @BindView(R.id.txt_video_play_time)
    TextView mTxtPlayTime;
    @BindView(R.id.sb_seek_bar_progress)
    AppCompatSeekBar mSeekBarProgress;
    @BindView(R.id.txt_video_play_time_total)
    TextView mTxtPlayTimeTotal;
    @BindView(R.id.img_play_full)
    ImageView mImgPlayFull;
    @BindView(R.id.img_play_state)
    ImageView mImgPlayState;

    private WlMedia mWlMedia;
    private String mUrl;

    /**
     * Tracks whether the controls are currently shown; showHideControlUi flips it, so callers that
     * must end with the controls shown set it to false first.
     */
    private boolean mIsShowControlUi = false;

    /**
     * Auto-hide delay in milliseconds, so 5000 means the controls vanish five seconds after being
     * shown.
     */
    private final int mHideControlUiTime = 5000;
    private Runnable mHideControlUiRunnable = new Runnable() {
        @Override
        public void run() {
            // The check matters because showHideControlUi toggles; if the user already hid the
            // controls, running it would show them again.
            if (mIsShowControlUi) {
                showHideControlUi();
            }
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.activity_video_player;
    }

    /**
     * 播放视频
     *
     * @param context context
     * @param url 视频源
     */
    public static void play(Context context, String url) {
        // A null or empty URL returns without starting the activity.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra("url");


        mWlMedia = new WlMedia();
        mWlMedia.setSource(mUrl);
        mWlMedia.setCodecType(WlCodecType.CODEC_SOFT);
        mWlMedia.setSourceType(WlSourceType.NORMAL);
        mWlMedia.setClearLastPicture(false);
        // The surface view receives the media to render and reports taps through this activity; a
        // single tap is what toggles the controls.
        mWlSurfaceView.setWlMedia(mWlMedia);
        mWlSurfaceView.setOnVideoViewListener(this);

        mWlMedia.setOnMediaInfoListener(this);

    }


    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
        mSeekBarProgress.setOnSeekBarChangeListener(this);

    }

    /**
     * 隐藏或显示播放控制ui
     */
    private void showHideControlUi() {
        mIsShowControlUi = !mIsShowControlUi;

        int visible = mIsShowControlUi ? View.VISIBLE : View.GONE;
        mTxtPlayTime.setVisibility(visible);
        mTxtPlayTimeTotal.setVisibility(visible);
        mSeekBarProgress.setVisibility(visible);
        mImgPlayFull.setVisibility(visible);
        mImgPlayState.setVisibility(visible);

        // In portrait the title bar stays visible whatever the toggle says; only in landscape does
        // it hide together with the controls.
        if (ScreenUtils.isPortrait()) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(visible);
        }

        // Any pending hide is cancelled first so at most one is queued and the five-second timer
        // restarts on each toggle; none is queued while paused, so paused controls stay on screen.
        EvteNor.getHandler().removeCallbacks(mHideControlUiRunnable);
        if (mIsShowControlUi && mWlMedia.isPlaying() && !mWlMedia.isPause()) {
            EvteNor.getHandler().postDelayed(mHideControlUiRunnable, mHideControlUiTime);
        }
    }

    /**
     * 切换全屏
     */
    private void switchFullscreen(boolean isFullscreen) {
        if (isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait places the surface 50 dp below the top at 220 dp tall with the theme-coloured
        // title bar, while landscape fills the parent with no margin, a translucent title bar and
        // the window's fullscreen flag.
        if (ScreenUtils.isPortrait()) {//竖屏
            mTitleBar.setParentBackgroundColor(EvteNor.getColor(R.color.app_theme_color));

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mWlSurfaceView.getLayoutParams();
            params.topMargin = ConvertUtils.dp2px(50);
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConvertUtils.dp2px(220);
            mWlSurfaceView.setLayoutParams(params);
            //退出全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mTitleBar.setParentBackgroundColor(EvteNor.getColor(R.color.gray_transparent));

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mWlSurfaceView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
            mWlSurfaceView.setLayoutParams(params);
            //进入全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // wlmedia listener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void initSuccess() {
        // Preparing here leads on to onPrepared, which starts playback.
        mWlMedia.prepared();
    }

    @Override
    public byte[] decryptBuffer(byte[] buffer) {
        return new byte[0];
    }

    @Override
    public byte[] readBuffer(int bufferSize) {
        return new byte[0];
    }

    @Override
    public void onLoad(boolean load) {

    }

    @Override
    public void onSurfaceChange(int width, int height) {

    }

    @Override
    public void onSingleClick() {
        showHideControlUi();
    }

    @Override
    public void onDoubleClick() {

    }

    @Override
    public void moveLeft(double rate, int direction) {

    }

    @Override
    public void moveRight(double rate, int direction) {

    }

    @Override
    public void moveX(double rate, int direction) {

    }

    @Override
    public void onPause(boolean pause) {

    }

    @Override
    public void onSeekFinish() {

    }

    /**
     * 当播放器准备就绪时调用
     */
    @Override
    public void onPrepared() {
        // The total label and resume icon are set only for a positive duration; a duration of
        // 125.7 s is floored to 125 before formatting.
        if (mWlMedia.getDuration() > 0) {
            mTxtPlayTimeTotal.setText(WlTimeUtil.secdsToDateFormat((int) Math.floor(mWlMedia.getDuration())));
            mImgPlayState.setImageResource(R.drawable.icon_video_resume);
        }
        mWlMedia.start();
        // Setting false and then toggling shows the controls and, if playback is already running,
        // queues the five-second auto-hide.
        mIsShowControlUi = false;
        showHideControlUi();
    }

    @Override
    public void onTimeInfo(double currentTime, double duration) {
        mTxtPlayTime.setText(WlTimeUtil.secdsToDateFormat((int) Math.floor(currentTime)));

        // 设置进度位置
        if (mWlMedia.getDuration() > 0) {
            // Converts the position to a percentage, e.g. 30 s of 120 s gives 25; Math.min caps it
            // at 100 should the time run past the reported duration.
            double progress = currentTime * 100 / mWlMedia.getDuration();
            mSeekBarProgress.setProgress((int) Math.min(progress, 100));
        }
    }

    @Override
    public void onError(int code, String msg) {
        ByoneLogger.e(TAG, "onError: %s", msg);
        // Forces the controls visible so the state button can restart playback.
        mIsShowControlUi = false;
        showHideControlUi();
        mImgPlayState.setImageResource(R.drawable.icon_video_pause);
    }

    @Override
    public void onLoopPlay(int count) {

    }

    @Override
    public void onComplete(WlComplete type, String msg) {
        ByoneLogger.e(TAG, "onComplete %s", msg);
        // Same pattern as onError: the controls are forced visible and the pause icon marks that
        // the state button will start playback again.
        mIsShowControlUi = false;
        showHideControlUi();
        mImgPlayState.setImageResource(R.drawable.icon_video_pause);
    }

    ///////////////////////////////////////////////////////////////////////////
    // seek bar
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only during unpaused playback of known length; the bar is read as a
        // percentage, so progress 40 of a 200 s video seeks to 80 s.
        if (mWlMedia.isPlaying() && mWlMedia.getDuration() > 0 && !mWlMedia.isPause()) {
            mWlMedia.seek(mWlMedia.getDuration() * seekBar.getProgress() / 100);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // title bar
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void leftTitleBarClick() {
        // Playback is stopped before finishing so the player does not outlive the visible screen.
        mWlMedia.stop();
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // core
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mWlMedia.stop();
    }

    @OnClick({R.id.img_play_full, R.id.img_play_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play_full:
                // Passing the current portrait state flips orientation: portrait requests
                // landscape and landscape requests portrait.
                switchFullscreen(ScreenUtils.isPortrait());
                break;
            case R.id.img_play_state:
                // When nothing is playing, the source is set again and next() restarts it, which
                // covers replay after completion or error.
                if (!mWlMedia.isPlaying()) {
                    mWlMedia.setSource(mUrl);
                    mWlMedia.next();
                    mImgPlayState.setImageResource(R.drawable.icon_video_resume);
                } else {
                    if (mWlMedia.isPlaying()) {
                        // Pausing also cancels the queued auto-hide so the controls stay up while
                        // paused; resuming does not queue a new one until the next toggle.
                        if (mWlMedia.isPause()) {
                            mWlMedia.resume();
                            mImgPlayState.setImageResource(R.drawable.icon_video_resume);
                        } else {
                            mWlMedia.pause();
                            EvteNor.getHandler().removeCallbacks(mHideControlUiRunnable);
                            mImgPlayState.setImageResource(R.drawable.icon_video_pause);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the runnable keeps the shared handler from touching this activity's views after
        // it is destroyed.
        EvteNor.getHandler().removeCallbacks(mHideControlUiRunnable);
        mWlMedia.stop();
    }
}
