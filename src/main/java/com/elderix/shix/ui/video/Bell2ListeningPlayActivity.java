/*
 * Runs a live session with one P2P camera device, identified by the did and credentials from the
 * launching intent. It sends JSON control commands through Bell2JsonHelper and receives video
 * frames and PCM audio through stream callbacks, handing them to the EvtenorBellP2P players. The
 * same screen takes pictures, records video with a timer, pushes to talk, pans rotating devices by
 * swipe and opens setting popups. The popups' results come back through the IResultCallback
 * methods. Device info, power and online-state events arrive over EventBus on the main thread.
 * mDeviceInfoBean is the shared copy that the popups read and the callbacks edit. Every exit path
 * goes through quitRelease, which may save a cover picture and then calls release to stop the
 * stream, stop audio and recording, free the players and finish.
 */
package com.elderix.shix.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.media.MediaJni;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2StepXYBean;
import com.elderix.shix.bean.DeviceInfoBean;
import com.elderix.shix.bean.DeviceStateBean;
import com.elderix.shix.bean.PowerBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.databinding.ActivityListeningPlayBell2Binding;
import com.elderix.shix.dialog.Bell2OneButtonDialog;
import com.elderix.shix.dialog.ImageSettingPopup;
import com.elderix.shix.dialog.PictureSettingPopup;
import com.elderix.shix.dialog.ReversalSettingPopup;
import com.elderix.shix.dialog.UnlockPwdInputDialog;
import com.elderix.shix.dialog.VoiceSettingPopup;
import com.elderix.shix.ui.setting.Bell2SettingActivity;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.Bell2P2PHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.BellPowerUtil;
import com.elderix.shix.util.DateUtil;
import com.p2p.EvtenorBellP2P;
import com.p2p.callback.IAudioStreamCallback;
import com.p2p.callback.IVideoStreamCallback;
import com.p2p.task.VideoDataTask;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the video, audio and popup callback interfaces, so stream data and each popup's
 * result are delivered straight to this activity.
 */
public class Bell2ListeningPlayActivity extends BaseActivity implements IVideoStreamCallback, IAudioStreamCallback, VoiceSettingPopup.IResultCallback,
        ReversalSettingPopup.IResultCallback, ImageSettingPopup.IResultCallback, PictureSettingPopup.IResultCallback {

    private ActivityListeningPlayBell2Binding mViewBinding;
    public String mDid; // 当前设备的 did 号
    public String mDeviceName;  //设备名称
    public String mUser;  //设备登录用户名
    public String mPwd; // 设备登录密码
    public int mDeviceType;//设备类型
    /**
     * Set from the real orientation in onConfigurationChanged and toggled by the switch button; it
     * decides whether a tap on the video toggles the landscape menu.
     */
    private boolean mIsFullscreen = false;
    /**
     * Becomes true on the first quitRelease call, so teardown runs once even when back, onStop, an
     * offline event and the menu-off button all reach it.
     */
    private boolean mIsQuitRelease = false;
    private BellControlFragment mControlFragment;
    /**
     * Shared by onDeviceInfoEvent and onPowerDataEvent, so whichever first sees power at or below
     * 10 shows the dialog and the other never does.
     */
    private boolean mIsShowLowBatteryDialog = true;//是否可以显示低电量弹窗(控制弹窗只显示一次，只在首次接入后判断)
    /**
     * Set once per gesture when the finger passes 100 px, so one swipe sends at most one move
     * command, and an ACTION_UP without it counts as a tap.
     */
    private boolean mIsMove = false;
    private float mMoveX, mMoveY;//触摸移动的起始 X Y 值
    /**
     * Size of the last decoded frame; it goes to the renderer for every frame and to
     * openVideoRecording when a recording starts, staying 0 until a frame arrives.
     */
    private int mVideoWidth = 0, mVideoHeight = 0;//视频宽高
    public boolean mIsTalking = false; // 是否正在喊话
    public boolean mIsTakeVideo = false;//是否正在录像
    public boolean mIsTakePicture = false;//是否正在拍照
    private String mTimeText = "";
    /**
     * Holds the latest frame; it is null only until the first frame, which callbackVideoStreamData
     * uses to show the arrows once.
     */
    private byte[] mVideoBuffer = null;//用作退出时封面抓图
    DeviceInfoBean mDeviceInfoBean = null;
    private AlphaAnimation mTakeVideoAnimation = null;//录像闪烁的动画，透明度 1-0-1。。。
    /**
     * Either 1 or 2; 1 shows the video_hd label and 2 shows video_sd, and the value is sent as-is
     * in setStreamInfoProtocol.
     */
    private int mCurrentVideoResolution = 1;
    /**
     * Read from the intent with default -1; a positive value makes initView send the call answer
     * and release send the hang-up.
     */
    private int mCallType;
    /**
     * 0 means nothing shown yet, which makes the first throttled update use the normal-interval
     * calculation instead of stepping from a previous value.
     */
    private int mPowerNum = 0;//电量角标当前显示的值
    /**
     * Created on first use and reused, so the password read from preferences is fixed for the life
     * of this activity.
     */
    private UnlockPwdInputDialog mUnlockPwdInputDialog;//密码开门的弹窗码输入框

    /**
     * The checks are strictly greater-than, so a recording is kept only when mTakeVideoTime is 7
     * or more, and the stop buttons unlock at timer value 7.
     */
    private final int VIDEO_TIME_MIN = 6;//录像最小时长
    /**
     * Auto-stop fires when the timer value first exceeds this, which is at value 123.
     */
    private final int VIDEO_TIME_MAX = 122;//录像最大时长
    /**
     * Last value emitted by the recording timer, reset to 0 whenever a recording starts.
     */
    private long mTakeVideoTime = 0;//录像的时长;
    private Disposable mDisposable;//录像时长的定时器
    private String mTakeVideoFilePath;//保存录像文件的路径
    /**
     * Starts at construction time, so power events in the first 4 seconds do not refresh the
     * battery badge.
     */
    private long mRefreshBatteryTime = DateUtil.getLongTime();//上次更新电池电量的时间
    private final long REFRESH_BATTERY_INTERVAL_TIME = 4000;//更新电池电量的时间间隔（单位毫秒）
    private int mTimeCount;

    //图片加载配置
    private RequestOptions mSharedOptions = new RequestOptions()
            .error(R.drawable.icon_device_default)//设置错误图片
            .transform(new RoundedCornersTransformation(ConvertUtils.dp2px(6), 0));//设置圆角

    @Override
    public Object setLayout() {
        // Keeps the display awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding = ActivityListeningPlayBell2Binding.inflate(LayoutInflater.from(this));
        return mViewBinding.getRoot();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mDeviceName = intent.getStringExtra("device_name");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
        // Defaults differ: device type falls back to 2 and call type to -1 when the extras are
        // absent.
        mDeviceType = intent.getIntExtra("device_type", 2);
        mCallType = intent.getIntExtra("call_type", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before any request is sent so no device-info reply is missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Global flag that stays true while this screen is playing and is cleared first thing in
        // release.
        Constants.IS_PLAY_RUN = true;
        // Asks for device info; until a DeviceInfoBean event stores mDeviceInfoBean, the setting
        // popups open with 0 values and the setting callbacks do nothing locally.
        Bell2JsonHelper.getDeviceInfoProtocol(mDid, mUser, mPwd);
        mViewBinding.txtPlayDevice.setText(mDeviceName);
        initPortControlView();
        Glide.with(EvteNor.getApplicationContext()).applyDefaultRequestOptions(mSharedOptions).load(R.drawable.icon_mic_running).into(mViewBinding.clPlayMenuRootLand.imgMicRunningLand);
        // Devices that can switch resolution start at 2, which shows the video_sd label; other
        // devices stay at 1 and the toggle is hidden.
        mCurrentVideoResolution = BellHelper.isEnableSwitchResolution(mDid) ? 2 : 1;
        mViewBinding.txtPlayResolution.setVisibility(BellHelper.isEnableSwitchResolution(mDid) ? View.VISIBLE : View.GONE);
        mViewBinding.txtPlayResolution.setText(mCurrentVideoResolution == 1 ? R.string.video_hd : R.string.video_sd);
        // The loading view stays until the first frame reaches callbackVideoStreamData.
        showVideoLoadingView();
        // The renderer and audio player are set up before the video listener is registered, so the
        // first frame already has somewhere to go.
        EvtenorBellP2P.getInstance().initVideoPlay(mViewBinding.glsPlayView);
        EvtenorBellP2P.getInstance().initAudioPlay();
        EvtenorBellP2P.getInstance().registerP2PVideoStreamListener(mDid, this);

        // Only calls opened with a positive call type get the answer reply; release sends the
        // matching hang-up under the same test.
        if (mCallType > 0) {
            //发送接收呼叫应答
            Bell2JsonHelper.setAlarmCallAnswerProtocol(mDid, mUser, mPwd);
        }
        //发送视频参数设置
        Bell2JsonHelper.setStreamInfoProtocol(mDid, mUser, mPwd, mCurrentVideoResolution, 1);

        // Registers for audio; stopAudio removes the listener during release.
        startAudio();
        initAnim();
        // Does nothing for devices that do not rotate.
        initMoveTouchListener();
    }

    /**
     * Builds the portrait pager. Page 0 is always the single mControlFragment instance, kept as a
     * field so the activity can change its buttons. Rotating devices get a second page. The
     * fragment's binding can still be null, so callers check it before touching the fragment's
     * views.
     */
    private void initPortControlView() {
        mControlFragment = new BellControlFragment();
        mViewBinding.clPlayMenuRootPort.vp2Control.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Two pages for rotating devices, otherwise only the control page, so position 1
                // is never requested for other devices.
                return BellHelper.isRotateDevice(mDeviceType) ? 2 : 1;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 1) {
                    return new BellMoveFragment();
                }
                return mControlFragment;
            }
        });
        // With at most two pages, a limit of 2 keeps both pages created while swiping between
        // them.
        mViewBinding.clPlayMenuRootPort.vp2Control.setOffscreenPageLimit(2);
        // The page dots only appear when there is a second page to point to.
        mViewBinding.clPlayMenuRootPort.clControlPoint.setVisibility(BellHelper.isRotateDevice(mDeviceType) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        // All clicks go to onClick. The landscape talk button also has a touch listener; for
        // device types 7 and 13 it consumes every event, so its click never fires for them.
        mViewBinding.txtPlayDevice.setOnClickListener(this);
        mViewBinding.txtPlayResolution.setOnClickListener(this);
        mViewBinding.clPlayMenuRootLand.getRoot().setOnClickListener(this);
        mViewBinding.imgScreenSwitchingPort.setOnClickListener(this);
        mViewBinding.clPlayMenuRootLand.btnDoorbellPicLand.setOnClickListener(this);
        mViewBinding.clPlayMenuRootLand.btnDoorbellVideoLand.setOnClickListener(this);
        mViewBinding.clPlayMenuRootLand.btnDoorbellSayLand.setOnClickListener(this);
        mViewBinding.clPlayMenuRootLand.btnMenuOffLand.setOnClickListener(this);

        mViewBinding.clPlayMenuRootPort.txtReversalSetting.setOnClickListener(this);
        mViewBinding.clPlayMenuRootPort.imgReversalSetting.setOnClickListener(this);

        mViewBinding.clPlayMenuRootPort.txtImageSetting.setOnClickListener(this);
        mViewBinding.clPlayMenuRootPort.imgImageSetting.setOnClickListener(this);

        mViewBinding.clPlayMenuRootPort.txtVolumeSetting.setOnClickListener(this);
        mViewBinding.clPlayMenuRootPort.imgVolumeSetting.setOnClickListener(this);

        mViewBinding.clPlayMenuRootPort.txtPictureSetting.setOnClickListener(this);
        mViewBinding.clPlayMenuRootPort.imgPictureSetting.setOnClickListener(this);

        mViewBinding.clPlayMenuRootPort.vp2Control.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Turns the dot for the selected page blue and the other one gray.
                mViewBinding.clPlayMenuRootPort.viewControlPoint.setBackgroundResource(position == 0 ? R.drawable.point_blue : R.drawable.point_gray);
                mViewBinding.clPlayMenuRootPort.viewMovePoint.setBackgroundResource(position == 1 ? R.drawable.point_blue : R.drawable.point_gray);
            }
        });

        //按住说话（仅设备类型 7、13）
        mViewBinding.clPlayMenuRootLand.btnDoorbellSayLand.setOnTouchListener((v, event) -> {
            // Push-to-talk for types 7 and 13: talking lasts while the finger is down. CANCEL ends
            // it too, so a gesture taken over by the system cannot leave the mic on. Other types
            // return false and fall through to the click toggle.
            if (mDeviceType == 7 || mDeviceType == 13) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    talkVoice(true);
                    mViewBinding.clPlayMenuRootLand.imgMicRunningLand.setVisibility(View.VISIBLE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    talkVoice(false);
                    mViewBinding.clPlayMenuRootLand.imgMicRunningLand.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    talkVoice(false);
                    mViewBinding.clPlayMenuRootLand.imgMicRunningLand.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Fades from fully opaque to transparent in 500 ms and then back, forever, so one blink takes
     * 1 second; it is started and cleared by showTakeVideoTimeTips.
     */
    private void initAnim() {
        mTakeVideoAnimation = new AlphaAnimation(1f, 0.0f);
        mTakeVideoAnimation.setDuration(500);
        mTakeVideoAnimation.setRepeatMode(Animation.REVERSE);
        mTakeVideoAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Only requests an orientation; the layout, flags and mIsFullscreen are set in
     * onConfigurationChanged when the new configuration is applied.
     */
    private void switchFullscreen(boolean isFullscreen) {
        if (isFullscreen) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void startAudio() {
        // Register and unregister both lock the activity, so the two calls cannot run into each
        // other.
        synchronized (this) {
            EvtenorBellP2P.getInstance().registerP2PAudioStreamListener(mDid, this);
        }
    }

    private void stopAudio() {
        synchronized (this) {
            EvtenorBellP2P.getInstance().unregisterP2PAudioStreamListener(mDid);
        }
    }

    //-------------------------------------- 喊话开始 --------------------------------------

    public void talkVoice(boolean isTalking) {
        // The flag is set first because callbackAudioStreamData reads it to mute playback for
        // types 7 and 13. Both the landscape and the portrait icons are updated, the portrait one
        // only when the fragment's view exists.
        this.mIsTalking = isTalking;
        if (isTalking) {
            mViewBinding.clPlayMenuRootLand.btnDoorbellSayLand.setImageResource(R.drawable.icon_mic_white);
            if (mControlFragment.mViewBinding != null) {
                mControlFragment.mViewBinding.btnDoorbellSay.setImageResource(R.drawable.icon_mic_normal);
            }
            startTalk();
        } else {
            mViewBinding.clPlayMenuRootLand.btnDoorbellSayLand.setImageResource(R.drawable.icon_mic_white_close);
            if (mControlFragment.mViewBinding != null) {
                mControlFragment.mViewBinding.btnDoorbellSay.setImageResource(R.drawable.icon_mic_close);
            }
            stopTalk();
        }
    }

    private void startTalk() {
        mIsTalking = true;
        EvtenorBellP2P.getInstance().startTalk(mDid);
    }

    private void stopTalk() {
        EvtenorBellP2P.getInstance().stopTalk();
    }

    //-------------------------------------- 喊话结束 --------------------------------------

    @Override
    protected void onStop() {
        // Leaving the foreground ends the whole session and finishes the activity, unless
        // quitRelease has already run.
        super.onStop();
        if (!mIsQuitRelease) {
            quitRelease();
        }
    }

    /**
     * Hides the four arrows; it is posted with a 2 s delay from several places and does nothing
     * once the activity is being destroyed.
     */
    private Runnable mHideMoveArrowRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroying()) return;
            setMoveArrowVisibility(false);
        }
    };

    //移动的箭头按钮的显示与隐藏
    private void setMoveArrowVisibility(boolean isShow) {
        mViewBinding.imgMoveLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.imgMoveRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.imgMoveUp.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.imgMoveDown.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //滑动播放区域控制设备转动
    private void initMoveTouchListener() {
        // Only rotating devices get swipe control and arrows; on others, touches on the video view
        // are not handled here.
        if (!BellHelper.isRotateDevice(mDeviceType)) {
            return;
        }
        //设置4个箭头按钮的显示隐藏
        setMoveArrowVisibility(true);
        //开启隐藏的延时任务
        EvteNor.getHandler().postDelayed(mHideMoveArrowRunnable, 2000);
        // Turns a swipe into one move command with step 50. Example: down at (200,300), move to
        // (210,450): dy is 150 and dx is 10. The 100 px threshold is passed and the vertical axis
        // dominates with a positive dy, so setMoveDownProtocol is sent. mIsMove then blocks
        // further commands until the next ACTION_DOWN.
        mViewBinding.glsPlayView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://手指按下播放区域的事件
                    mIsMove = false;//重置 mIsMove 为 false,方便后续判断是否触发滑动
                    mMoveX = event.getX();//记录触摸点的坐标
                    mMoveY = event.getY();
                    ByoneLogger.e("setOnTouchListener", " ACTION_DOWN: " + mMoveX + " , " + mMoveY);
                    //按下移除任务
                    EvteNor.getHandler().removeCallbacks(mHideMoveArrowRunnable);
                    //非全屏动态显示4个按钮
                    if (!mIsFullscreen) {
                        // Arrows are shown again on touch only in portrait; in landscape they stay
                        // hidden.
                        setMoveArrowVisibility(true);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE://手指移动
                    float moveX = event.getX(); // 当前触摸点的 X 坐标
                    float moveY = event.getY(); // 当前触摸点的 Y 坐标
                    // The drag is tested against the ACTION_DOWN point on each axis; it must pass
                    // 100 px before any command is sent.
                    if (!mIsMove && (Math.abs(mMoveX - moveX) > 100 || Math.abs(mMoveY - moveY) > 100)) {
                        // 判断触摸点是移动了
                        mIsMove = true;
                        // The axis with the larger displacement wins, and equal displacements
                        // count as horizontal.
                        if (Math.abs(moveY - mMoveY) > Math.abs(moveX - mMoveX)) {
                            // 判断是上下移动
                            if (moveY - mMoveY > 100) {
                                // 向下滑动
                                ByoneLogger.e(TAG, "向下滑动");
                                //发送向下移动
                                Bell2JsonHelper.setMoveDownProtocol(mDid, mUser, mPwd, 50);
                            } else if (mMoveY - moveY > 100) {
                                // 向上滑动
                                ByoneLogger.e(TAG, "向上滑动");
                                //发送向上移动
                                Bell2JsonHelper.setMoveUpProtocol(mDid, mUser, mPwd, 50);
                            }
                        } else {
                            // 判断是左右移动
                            if (moveX - mMoveX > 100) {
                                // 向右滑动
                                ByoneLogger.e(TAG, "向右滑动");
                                //发送向右移动
                                Bell2JsonHelper.setMoveRightProtocol(mDid, mUser, mPwd, 50);
                            } else if (mMoveX - moveX > 100) {
                                // 向左滑动
                                ByoneLogger.e(TAG, "向左滑动");
                                //发送向左移动
                                Bell2JsonHelper.setMoveLeftProtocol(mDid, mUser, mPwd, 50);
                            } else {
                                //万一不是正常滑动，则进行重置
                                mMoveX = event.getX();//记录触摸点的坐标
                                mMoveY = event.getY();
                                ByoneLogger.e("setOnTouchListener", " ACTION_MOVE: " + mMoveX + " , " + mMoveY);
                            }
                        }
                    }
                    // Every move is consumed, so the view never sees these touches as its own
                    // clicks.
                    return true;
                case MotionEvent.ACTION_UP://手指松开屏幕事件
                    //如果未发生移动，则表示“点击事件”，并且全屏，则切换菜单可见性
                    if (!mIsMove && mIsFullscreen) {
                        // A landscape tap without a swipe toggles the button menu and hides the
                        // arrows; no hide task is posted in this case.
                        switchLandMenuViewVisibility();
                        //隐藏箭头
                        setMoveArrowVisibility(false);
                        return true;
                    }
                    //松开屏幕时，开启定时任务
                    EvteNor.getHandler().postDelayed(mHideMoveArrowRunnable, 2000);
                    // Reached after any swipe or a portrait tap; the hide task posted just above
                    // removes the arrows 2 seconds after the finger lifts.
                    return true;
                default:
                    // Other actions are consumed too, so the view's own touch handling never runs
                    // for rotating devices.
                    return true;
            }
        });
    }

    //-------------------------------------- 监听横竖屏切换事件开始 --------------------------------------

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait gives the video a 4:3 box across the screen width, for example 1080 px wide
        // giving 810 px tall. Landscape lets it fill the parent and sets the fullscreen window
        // flag.
        if (ScreenUtils.isPortrait()) {
            //竖屏逻辑
            mIsFullscreen = false;
            mViewBinding.imgScreenSwitchingPort.setImageResource(R.drawable.icon_switch_land);
            mViewBinding.txtPlayDevice.setVisibility(View.VISIBLE);
            mViewBinding.clPlayMenuRootPort.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.clPlayMenuRootLand.getRoot().setVisibility(View.GONE);
            mViewBinding.imgScreenSwitchingPort.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.glsPlayView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtils.getScreenWidth() * 3 / 4;
            mViewBinding.glsPlayView.setLayoutParams(params);
            // Clears the fullscreen flag that the landscape branch set, bringing the status bar
            // back.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //横屏逻辑
            mIsFullscreen = true;
            mViewBinding.imgScreenSwitchingPort.setImageResource(R.drawable.icon_switch_port);
            mViewBinding.clPlayMenuRootLand.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.clPlayMenuRootPort.getRoot().setVisibility(View.GONE);
            mViewBinding.txtPlayDevice.setVisibility(View.GONE);
            mViewBinding.imgScreenSwitchingPort.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.glsPlayView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            mViewBinding.glsPlayView.setLayoutParams(params);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Uses the talk button's visibility as the menu state and flips all four landscape buttons
     * together. Only type 200 also hides the menu root; for other types the root stays visible, so
     * a click on it can bring the buttons back.
     */
    private void switchLandMenuViewVisibility() {
        int visibility = mViewBinding.clPlayMenuRootLand.btnDoorbellSayLand.getVisibility();
        if (visibility == View.VISIBLE) {
            if (mDeviceType == 200) {
                mViewBinding.clPlayMenuRootLand.getRoot().setVisibility(View.GONE);
            }
            mViewBinding.clPlayMenuRootLand.btnMenuOffLand.setVisibility(View.GONE);
            mViewBinding.clPlayMenuRootLand.btnDoorbellSayLand.setVisibility(View.GONE);
            mViewBinding.clPlayMenuRootLand.btnDoorbellVideoLand.setVisibility(View.GONE);
            mViewBinding.clPlayMenuRootLand.btnDoorbellPicLand.setVisibility(View.GONE);
        } else {
            if (mDeviceType == 200) {
                mViewBinding.clPlayMenuRootLand.getRoot().setVisibility(View.VISIBLE);
            }
            mViewBinding.clPlayMenuRootLand.btnMenuOffLand.setVisibility(View.VISIBLE);
            mViewBinding.clPlayMenuRootLand.btnDoorbellSayLand.setVisibility(View.VISIBLE);
            mViewBinding.clPlayMenuRootLand.btnDoorbellVideoLand.setVisibility(View.VISIBLE);
            mViewBinding.clPlayMenuRootLand.btnDoorbellPicLand.setVisibility(View.VISIBLE);
        }
    }

    //-------------------------------------- 监听横竖屏切换事件结束 --------------------------------------

    //-------------------------------------- EventBus 事件开始 --------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceInfoEvent(DeviceInfoBean deviceInfoBean) {
        // Null events are ignored, so mDeviceInfoBean keeps its last value.
        if (deviceInfoBean == null) {
            return;
        }
        // Stored for the popups and setting callbacks; later events replace any local edits.
        mDeviceInfoBean = deviceInfoBean;
        //电池电量显示、低电量提示
        if (BellHelper.isLowPowerDevice(mDeviceType) || mDeviceType == 7 || mDeviceType == 13) {
            // Battery UI only for low-power devices and types 7 and 13. The charge icon uses
            // INVISIBLE rather than GONE, so its space is kept.
            mViewBinding.imgPlayBatteryCharge.setVisibility(deviceInfoBean.charging == 1 ? View.VISIBLE : View.INVISIBLE);

            // Shows the bar with the raw power; the text is filled and colored red at 20 or below
            // but kept hidden.
            mViewBinding.pbvPlayBattery.setVisibility(View.VISIBLE);
            mViewBinding.pbvPlayBattery.setLevel(deviceInfoBean.power);
            mViewBinding.txtPlayBattery.setText(String.format(Locale.getDefault(), "%d%%", deviceInfoBean.power));
            mViewBinding.txtPlayBattery.setTextColor(EvteNor.getColor(deviceInfoBean.power > 20 ? R.color.white : R.color.red));
            mViewBinding.txtPlayBattery.setVisibility(View.GONE);

            // The first report at or below 10 shows the dialog once; this path formats the message
            // with the number 10 rather than the reported value.
            if (mIsShowLowBatteryDialog &&
                    deviceInfoBean.power <= 10) {
                mIsShowLowBatteryDialog = false;
                Bell2OneButtonDialog.create(this, String.format(Locale.getDefault(), EvteNor.getString(R.string.power_battery_low), 10), EvteNor.getString(R.string.confirm)).show();
            }
        }

        // The info can come before the control page's view exists; that view then reads it.
        if (2 == mDeviceType && mControlFragment.mViewBinding != null) {
            //刷新门铃灯光开关状态
            mControlFragment.mViewBinding.btnDoorbellLight.setImageResource(this.mDeviceInfoBean.lightSwitch == 1 ? R.drawable.icon_light_open : R.drawable.icon_light_close);
        }

        //图像设置（0值本身也是有效值，所以以-1来处理）
        mViewBinding.clPlayMenuRootPort.imgPictureSetting.setVisibility((mDeviceInfoBean.ircut == -1 && mDeviceInfoBean.lightBrightness <= 0) ? View.GONE : View.VISIBLE);
        // Picture settings are hidden only when ircut is -1 and the brightness is 0 or less.
        // Example: ircut -1 with brightness 30 still shows them.
        mViewBinding.clPlayMenuRootPort.txtPictureSetting.setVisibility((mDeviceInfoBean.ircut == -1 && mDeviceInfoBean.lightBrightness <= 0) ? View.GONE : View.VISIBLE);

        //视频翻转设置（0值本身也是有效值，所以以-1来处理）
        mViewBinding.clPlayMenuRootPort.imgReversalSetting.setVisibility(mDeviceInfoBean.rotmir == -1 ? View.GONE : View.VISIBLE);
        // Flip settings are hidden when rotmir is -1.
        mViewBinding.clPlayMenuRootPort.txtReversalSetting.setVisibility(mDeviceInfoBean.rotmir == -1 ? View.GONE : View.VISIBLE);

        //视频参数设置（0值本身也是有效值，所以以-1来处理）
        mViewBinding.clPlayMenuRootPort.imgImageSetting.setVisibility(mDeviceInfoBean.luminance == -1 ? View.GONE : View.VISIBLE);
        // Image settings are hidden when luminance is -1.
        mViewBinding.clPlayMenuRootPort.txtImageSetting.setVisibility(mDeviceInfoBean.luminance == -1 ? View.GONE : View.VISIBLE);
        // Applied after the luminance check, so type 200 always hides image settings whatever
        // luminance reports.
        if (200 == mDeviceType) {//设备类型 200 时隐藏视频参数设置
            mViewBinding.clPlayMenuRootPort.imgImageSetting.setVisibility(View.GONE);
            mViewBinding.clPlayMenuRootPort.txtImageSetting.setVisibility(View.GONE);
        }
    }

    //离线时强制退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateBean deviceStateBean) {
        // Any reported state other than STATE_ON_LINE for this did tears the screen down.
        if (deviceStateBean != null && deviceStateBean.did.equals(mDid) && deviceStateBean.state != EvtenorBellP2P.STATE_ON_LINE) {
            // quitRelease returns early if teardown has already started, so repeated offline
            // events are harmless.
            ByoneLogger.e(TAG, "onDeviceStateEvent: 接收到断开状态*************");
            quitRelease();
        }
    }

    //电量曲线变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerDataEvent(PowerBean powerBean) {
        // Events for other devices are dropped, since power events are not filtered by did before
        // they arrive.
        if (powerBean == null) return;
        if (!mDid.equals(powerBean.did)) return;
        // Only low-power types handle this event; types 7 and 13 get battery UI only from
        // onDeviceInfoEvent.
        if (BellHelper.isLowPowerDevice(mDeviceType)) {
            mViewBinding.imgPlayBatteryCharge.setVisibility(powerBean.charging == 1 ? View.VISIBLE : View.INVISIBLE);

            //低电量时弹窗提示（仅一次）
            if (mIsShowLowBatteryDialog &&
                    powerBean.power <= 10) {
                mIsShowLowBatteryDialog = false;
                // Unlike onDeviceInfoEvent, this message shows the reported power value.
                Bell2OneButtonDialog.create(this, String.format(Locale.getDefault(), EvteNor.getString(R.string.power_battery_low), powerBean.power), EvteNor.getString(R.string.confirm)).show();
            }

            //当前时间与上次时间相差 4 秒
            if (Math.abs(DateUtil.getLongTime() - mRefreshBatteryTime) >= REFRESH_BATTERY_INTERVAL_TIME) {
                //更新上次刷新电池电量的时间
                mRefreshBatteryTime = DateUtil.getLongTime();
                //根据返回的电池电量，刷新角标中的电量显示
                mPowerNum = mPowerNum == 0 ? BellPowerUtil.calculatePowerNormalInterval(powerBean.power) : BellPowerUtil.calculatePowerUpdateInterval(mPowerNum, powerBean.power);
                // Runs at most once every 4000 ms; the absolute difference also lets a clock moved
                // backward pass the check. The bar gets the smoothed mPowerNum, stepped from its
                // previous value after the first update, while the hidden text gets the raw power.
                mViewBinding.pbvPlayBattery.setLevel(mPowerNum);
                mViewBinding.txtPlayBattery.setText(String.format(Locale.getDefault(), "%d%%", powerBean.power));
                mViewBinding.txtPlayBattery.setTextColor(EvteNor.getColor(powerBean.power > 20 ? R.color.white : R.color.red));
                mViewBinding.pbvPlayBattery.setVisibility(View.VISIBLE);
                mViewBinding.txtPlayBattery.setVisibility(View.GONE);
            }
        }
    }

    //移动回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveStepXYEvent(Bell2StepXYBean xyBean) {
    }

    //-------------------------------------- EventBus 事件结束 --------------------------------------

    private void handleTakePicture() {
        // The toast is shown before the capture. The file name comes from the current date plus
        // .jpg, and the media refresh lets the gallery list the new file.
        ToastUtils.showShort(R.string.take_pic_ok);
        String filePath = Bell2FileHelper.getTakePicFilePath(DateUtil.date2FileName() + ".jpg");
        MediaJni.capture(filePath);
        Bell2FileHelper.refreshMediaFile(this, filePath);
    }

    //--------------------- 首次接收到视频流数据 以此隐藏加载样式 ---------------------

    @Override
    public void callbackVideoStreamData(String did, byte[] buf, int frameType, int outWidth, int outHeight, int length) {
        // Frames from other dids are dropped before any state changes.
        if (!mDid.equals(did))//设备不相等，退出
            return;

        // A null buffer means this is the first frame, so rotating devices show the arrows once
        // for 2 seconds. The view work runs in a posted Runnable rather than in this callback.
        if (mVideoBuffer == null && BellHelper.isRotateDevice(mDeviceType)) {
            EvteNor.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    setMoveArrowVisibility(true);
                    EvteNor.getHandler().postDelayed(mHideMoveArrowRunnable, 2000);
                }
            });
        }

        // The latest frame is kept; quitRelease checks it is non-null before saving a cover.
        mVideoBuffer = buf;

        // Checks visibility on every frame but only posts the hide while the loading view is still
        // visible.
        hideVideoLoadingView();
        mVideoWidth = outWidth;
        mVideoHeight = outHeight;
        // Each frame goes to the player with the size it was decoded at.
        EvtenorBellP2P.getInstance().addVideoPlayData(mVideoBuffer, mVideoWidth, mVideoHeight);
        // A picture click only sets the flag, so the capture happens on the next frame, and
        // clearing the flag gives one picture per click.
        if (mIsTakePicture) {
            handleTakePicture();
            mIsTakePicture = false;
        }
    }

    @Override
    public void callbackAudioStreamData(String did, byte[] pcm, int length) {
        //设备类型 7、13 对讲的时候，不播放音频
        if (mDeviceType == 7 || mDeviceType == 13) {
            //如果没有在对讲，
            if (!mIsTalking) {
                // Types 7 and 13 drop incoming audio while talking; all other types always play
                // it.
                EvtenorBellP2P.getInstance().addAudioPlayData(pcm);
            }
        } else {
            EvtenorBellP2P.getInstance().addAudioPlayData(pcm);
        }
    }

    // 开始/结束录像
    public void handleTakeVideo() {
        // true 开始、false 结束录像
        mIsTakeVideo = !mIsTakeVideo;
        // The flag is flipped first, and both button icons show the new state.
        mViewBinding.clPlayMenuRootLand.btnDoorbellVideoLand.setImageResource(mIsTakeVideo ? R.drawable.icon_video_recording_blue : R.drawable.icon_video_white);
        mControlFragment.mViewBinding.btnDoorbellVideo.setImageResource(mIsTakeVideo ? R.drawable.icon_video_recording : R.drawable.icon_video_normal);
        // Stop path: close the device recording, hide the tips (which also disposes the timer),
        // then keep or delete the file by length. Example: stopped at timer value 4, so the file
        // is deleted and storage_no is shown. The buttons stay disabled until value 7, so short
        // files mostly come from release.
        if (!mIsTakeVideo) {
            EvtenorBellP2P.getInstance().closeVideoRecording(mDid);
            showTakeVideoTimeTips(mIsTakeVideo);
            if (!TextUtils.isEmpty(mTakeVideoFilePath) && mTakeVideoTime > VIDEO_TIME_MIN) {
                Bell2FileHelper.refreshMediaFile(this, mTakeVideoFilePath);
                ToastUtils.showShort(R.string.success);
            } else {
                ByoneLogger.e(TAG, "mTakeVideoTime: %d; 录像太短进行删除", mTakeVideoTime);
                FileUtils.delete(mTakeVideoFilePath);
                ToastUtils.showShort(R.string.storage_no);
            }
            return;
        }
        //判断SD卡是否可用，不可用，不允许触发录像事件
        if (!SDCardUtils.isSDCardEnableByEnvironment()) {
            // With no SD card the toggle is undone and both icons are reset, so no path is created
            // and no timer starts.
            ToastUtils.showLong(R.string.not_storage_hint);
            mIsTakeVideo = false;
            mControlFragment.mViewBinding.btnDoorbellVideo.setImageResource(R.drawable.icon_video_normal);
            mViewBinding.clPlayMenuRootLand.btnDoorbellVideoLand.setImageResource(R.drawable.icon_video_white);
            return;
        }
        // Both record buttons are disabled until the timer passes VIDEO_TIME_MIN, so a recording
        // cannot be stopped too early by hand.
        mControlFragment.mViewBinding.btnDoorbellVideo.setEnabled(false);
        mViewBinding.clPlayMenuRootLand.btnDoorbellVideoLand.setEnabled(false);
        showTakeVideoTimeTips(mIsTakeVideo);
        // A new file path is made for every recording; the stop path uses it to refresh or delete.
        mTakeVideoFilePath = Bell2FileHelper.getNewRecordVideoFilePath();
        // Recording mode: 1 when the device can switch resolution, 2 for types 7 and 13, otherwise
        // 0; the value is passed on unchanged.
        int videoResolution = 0;
        if (BellHelper.isEnableSwitchResolution(mDid)) {
            videoResolution = 1;
        } else {
            if (mDeviceType == 7 || mDeviceType == 13) {
                videoResolution = 2;
            }
        }
        // Uses the last frame size, which is 0x0 if recording starts before any frame.
        EvtenorBellP2P.getInstance().openVideoRecording(mDid, videoResolution, mVideoWidth, mVideoHeight, mTakeVideoFilePath);
    }

    private void showTakeVideoTimeTips(boolean isTakeVideo) {
        // Shows the red-dot row, starts the timer and the blink together; hiding reverses all
        // three.
        if (isTakeVideo) {
            mViewBinding.llPlayTakeVideoRoot.setVisibility(View.VISIBLE);
            startCountDown(true);
            mViewBinding.imgPlayTakeVideoDotRed.startAnimation(mTakeVideoAnimation);
        } else {
            mViewBinding.imgPlayTakeVideoDotRed.clearAnimation();
            startCountDown(false);
            mViewBinding.llPlayTakeVideoRoot.setVisibility(View.GONE);
        }
    }

    public void startCountDown(boolean start) {
        // Any running timer is always disposed first, so startCountDown(false) just stops it and a
        // restart never leaves two timers running.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (!start) {
            return;
        }
        mTakeVideoTime = 0;
        mViewBinding.imgPlayTakeVideoTime.setText(DateUtil.second2HourMinuteSecond(0));
        // intervalRange emits 0 after a 1-second delay and then one value per second, so value n
        // arrives about n+1 seconds after start. Because observeOn comes before doOnNext, the text
        // and button updates run on the main thread.
        mDisposable = Flowable.intervalRange(0, Integer.MAX_VALUE, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(aLong -> {
                    mTakeVideoTime = aLong;
                    mViewBinding.imgPlayTakeVideoTime.setText(DateUtil.second2HourMinuteSecond(aLong));
                    // At value 7, about 8 seconds in, both stop buttons are enabled; later ticks
                    // enable them again, which has no further effect.
                    if (aLong > VIDEO_TIME_MIN) {
                        ByoneLogger.e(TAG, "mTakeVideoTime: %d; 录像达到5秒，允许停止录像", mTakeVideoTime);
                        mControlFragment.mViewBinding.btnDoorbellVideo.setEnabled(true);
                        mViewBinding.clPlayMenuRootLand.btnDoorbellVideoLand.setEnabled(true);
                    }
                    //录像时间限制
                    if (aLong > VIDEO_TIME_MAX) {
                        ByoneLogger.e(TAG, "mTakeVideoTime: %d; 录像达到120秒，停止录像", mTakeVideoTime);
                        // Calls handleTakeVideo, which flips the flag to false and disposes this
                        // timer through showTakeVideoTimeTips.
                        handleTakeVideo();
                    }
                })
                .subscribe();
    }

    //显示播放加载
    private void showVideoLoadingView() {
        mViewBinding.viewVideoLoading.setVisibility(View.VISIBLE);
        mViewBinding.viewVideoLoading.show();
    }

    //隐藏播放加载
    private void hideVideoLoadingView() {
        // The visibility check runs on the caller's thread, and the hide itself is posted to the
        // UI thread.
        if (mViewBinding.viewVideoLoading.getVisibility() == View.VISIBLE) {
            runOnUiThread(() -> {
                mViewBinding.viewVideoLoading.hide();
                mViewBinding.viewVideoLoading.setVisibility(View.GONE);
            });
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_screen_switching_port:
                //全屏/半屏切换
                mIsFullscreen = !mIsFullscreen;
                switchFullscreen(mIsFullscreen);
                break;
            case R.id.cl_play_menu_root_land:
                switchLandMenuViewVisibility();
                break;
            case R.id.btn_menu_off_land:
                quitRelease();
                break;
            case R.id.btn_doorbell_pic:
            case R.id.btn_doorbell_pic_land:
                //门铃抓图
                mIsTakePicture = true;
                break;
            case R.id.btn_doorbell_video:
            case R.id.btn_doorbell_video_land:
                //门铃录像
                handleTakeVideo();
                break;
            case R.id.btn_doorbell_say_land:
                //门铃喊话
                talkVoice(!mIsTalking);
                break;
            case R.id.txt_picture_setting:
            case R.id.img_picture_setting:
                //图像设置
                int ircutSetting = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.ircut;
                int lightBrightnessSetting = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.lightBrightness;
                PictureSettingPopup pictureSettingPopup = new PictureSettingPopup(this, ircutSetting, lightBrightnessSetting, this);
                new XPopup.Builder(this).asCustom(pictureSettingPopup).show();
                break;
            case R.id.img_reversal_setting:
            case R.id.txt_reversal_setting:
                //视频方向翻转设置
                int rotmirSetting = mDeviceInfoBean != null ? mDeviceInfoBean.rotmir : 0;
                new XPopup.Builder(this).asCustom(new ReversalSettingPopup(this, rotmirSetting, this)).show();
                break;
            case R.id.img_image_setting:
            case R.id.txt_image_setting:
                showImageSettingDialog(); //视频参数设置
                break;
            case R.id.img_volume_setting:
            case R.id.txt_volume_setting:
                //音量设置
                int mic = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.mic;
                int spk = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.spk;
                new XPopup.Builder(this).asCustom(new VoiceSettingPopup(this, mic, spk, this)).show();
                break;
            case R.id.txt_play_device:
                // Opens device settings with the same extras and then ends this session, so the
                // device stream is shut down before the settings screen is used.
                Intent intent = new Intent(this, Bell2SettingActivity.class);
                intent.putExtra("device_did", mDid);
                intent.putExtra("device_name", mDeviceName);
                intent.putExtra("camera_user", mUser);
                intent.putExtra("camera_pwd", mPwd);
                intent.putExtra("device_type", mDeviceType);
                startActivity(intent);
                quitRelease();
                break;
            case R.id.txt_play_resolution:
                //视频清晰度切换
                mCurrentVideoResolution = mCurrentVideoResolution == 1 ? 2 : 1;
                mViewBinding.txtPlayResolution.setText(mCurrentVideoResolution == 1 ? R.string.video_hd : R.string.video_sd);
                Bell2JsonHelper.setStreamInfoProtocol(mDid, mUser, mPwd, mCurrentVideoResolution, 1);
                break;
        }
    }

    /**
     * One button with different actions by device type. Type 2 toggles the light in the local info
     * and sends it, doing nothing when info has not arrived. Type 10 unlocks, with or without a
     * password dialog. Every other type sends the alarm-sound command with 1.
     */
    public void handleLightVoiceClick() {
        //设备类型 2：灯光开关
        if (mDeviceType == 2) {
            if (mDeviceInfoBean != null) {
                mDeviceInfoBean.lightSwitch = mDeviceInfoBean.lightSwitch == 1 ? 0 : 1;
                mControlFragment.mViewBinding.btnDoorbellLight.setImageResource(this.mDeviceInfoBean.lightSwitch == 1 ? R.drawable.icon_light_open : R.drawable.icon_light_close);
                Bell2JsonHelper.setLightSwitchProtocol(mDid, mUser, mPwd, mDeviceInfoBean.lightSwitch);
            }
            return;
        }
        //设备类型 10：开锁
        if (mDeviceType == 10) {
            //取出用户选择是否免密开锁（默认免密码）
            boolean isUnlockNoPassword = SPUtils.getInstance("unlock_no_password").getBoolean(mDid, true);
            // true 免密码
            if (isUnlockNoPassword) {
                // With the preference unset, the unlock is sent at once without a dialog.
                Bell2JsonHelper.setUnlockProtocol(mDid, mUser, mPwd);
                return;
            }
            //避免重复创建对话框
            if (mUnlockPwdInputDialog == null) {
                //取出密码
                String password = SPUtils.getInstance("unlock_password").getString(mDid, "123456");
                // The dialog gets the stored password, with a default when none is saved; the
                // unlock command is sent only from its click callback.
                mUnlockPwdInputDialog = UnlockPwdInputDialog.create(this, password, new UnlockPwdInputDialog.IClickListener() {
                    @Override
                    public void onUnlockClick(UnlockPwdInputDialog dialog) {
                        //发送开锁信令
                        Bell2JsonHelper.setUnlockProtocol(mDid, mUser, mPwd);
                    }
                });
            }
            // Shown on every click, reusing the one instance.
            mUnlockPwdInputDialog.show();
            return;
        }
        // Reached by every type except 2 and 10.
        Bell2JsonHelper.setPlayAlarmSoundProtocol(mDid, mUser, mPwd, 1);
    }

    //视频参数设置
    private void showImageSettingDialog() {
        // Returns when the device reports luminance -1, but still opens with zeros when no info
        // has arrived.
        if (mDeviceInfoBean != null && mDeviceInfoBean.luminance == -1) {
            return;
        }
        int luminanceSetting = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.luminance;
        int contrastSetting = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.contrast;
        int hueSetting = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.hue;
        int saturationSetting = mDeviceInfoBean == null ? 0 : mDeviceInfoBean.satuature;
        // The popup starts from the last known values, or 0 for each when info has not arrived.
        new XPopup.Builder(this).asCustom(new ImageSettingPopup(this, luminanceSetting, contrastSetting, hueSetting, saturationSetting, this)).show();
    }

    @Override
    public void onProgressChangedMic(int value) {
        // Mic and speaker are always sent as a pair, so the other value comes from the local copy;
        // without info nothing is sent.
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.mic = value;
            Bell2JsonHelper.setVolInfoProtocol(mDid, mUser, mPwd, mDeviceInfoBean.mic, mDeviceInfoBean.spk);
        }
    }

    @Override
    public void onProgressChangedVoice(int value) {
        // Same pairing as the mic callback, with the speaker value changed.
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.spk = value;
            Bell2JsonHelper.setVolInfoProtocol(mDid, mUser, mPwd, mDeviceInfoBean.mic, mDeviceInfoBean.spk);
        }
    }

    @Override
    public void onProgressChangedLight(int value) {
        //灯光亮度
        if (mDeviceInfoBean != null) {
            // Each slider callback updates the local copy first and then sends only that value;
            // every one of them does nothing until device info has arrived.
            mDeviceInfoBean.lightBrightness = value;
            Bell2JsonHelper.setLightBrightnessProtocol(mDid, mUser, mPwd, value);
        }
    }

    @Override
    public void onProgressChangedLuminance(int value) {
        //视频亮度
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.luminance = value;
            Bell2JsonHelper.setVideoLuminanceProtocol(mDid, mUser, mPwd, value);
        }
    }

    @Override
    public void onProgressChangedContrast(int value) {
        //视频对比度
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.contrast = value;
            Bell2JsonHelper.setVideoContrastProtocol(mDid, mUser, mPwd, value);
        }
    }

    @Override
    public void onProgressChangedHue(int value) {
        //视频色调
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.hue = value;
            Bell2JsonHelper.setVideoHueProtocol(mDid, mUser, mPwd, value);
        }
    }

    @Override
    public void onProgressChangedSatuature(int value) {
        //视频饱和度
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.satuature = value;
            Bell2JsonHelper.setVideoSatuatureProtocol(mDid, mUser, mPwd, value);
        }
    }

    @Override
    public void onProgressChangedReset() {
        //重置
        if (mDeviceInfoBean != null) {
            // The local values are set to 50 to match the reset; the reset command is sent even
            // when info is missing.
            mDeviceInfoBean.luminance = 50;
            mDeviceInfoBean.contrast = 50;
            mDeviceInfoBean.hue = 50;
            mDeviceInfoBean.satuature = 50;
        }
        Bell2JsonHelper.setImageParamsResetProtocol(mDid, mUser, mPwd);//重置
    }

    @Override
    public void onChangedReversalMode(int mode) {
        //视频方向翻转设置
        Bell2JsonHelper.setVideoReversalProtocol(mDid, mUser, mPwd, mode);
        // Here the command is sent first and the local copy updated after, so the change goes out
        // even without info.
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.rotmir = mode;
        }
    }

    @Override
    public void onInfraredLightModeChange(int value) {
        //红外灯模式设置
        Bell2JsonHelper.setInfraredLightProtocol(mDid, mUser, mPwd, value);
        // As with flip mode, the infrared command is sent whether or not device info has arrived.
        if (mDeviceInfoBean != null) {
            mDeviceInfoBean.ircut = value;
        }
    }

    //退出释放
    public void quitRelease() {
        // Logs before the guard, so every call is visible in the log, including repeated ones.
        ByoneLogger.e(TAG, "quitRelease mDid:" + mDid);

        if (mIsQuitRelease) return;
        // Set before any asynchronous work, so calls made while the cover is being saved return at
        // once.
        mIsQuitRelease = true;
        ByoneLogger.e(TAG, "退出时抓图：mVideoBuffer==null --> %b; did: %s; 解码是否成功：%b", (mVideoBuffer == null), VideoDataTask.getInstance().getDid(), VideoDataTask.getInstance().isDecFrame());

        // A cover is saved only if a frame arrived, the decoder reports a decoded frame and the
        // decoding task belongs to this did; otherwise teardown is immediate.
        if (mVideoBuffer != null &&
                VideoDataTask.getInstance().isDecFrame() &&
                mDid.equals(VideoDataTask.getInstance().getDid())) {
            //封面图 保存
            Bell2P2PHelper.saveDevicePic(mDid)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean status) {
                            // On success the selected device's image time is stamped and the
                            // change flag is raised for the device list.
                            if (status) {
                                //封面保存成功，改变对象封面数据更新时间，通知首页更新数据
                                if (Constants.SELECTED_DEVICE != null) {
                                    Constants.SELECTED_DEVICE.setImageUpdateTime(System.currentTimeMillis());
                                    Constants.IS_CHANGE_DEVICE = true;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Teardown runs on error as well as on completion, so a failed save
                            // still ends the session.
                            release();
                        }

                        @Override
                        public void onComplete() {
                            release();
                        }
                    });
        } else {
            // No usable frame means no cover, so teardown runs right away.
            release();
        }
    }

    private void release() {
        // Order matters: the play flag is cleared, the hang-up and stream-off commands are sent,
        // then talk, audio and recording are stopped before the listeners and players are freed
        // and the activity finishes.
        Constants.IS_PLAY_RUN = false;
        if (mCallType > 0) {
            //发送挂断电话
            Bell2JsonHelper.setAlarmCallHangupProtocol(mDid, mUser, mPwd);
        }
        //发送关闭视频流
        Bell2JsonHelper.setStreamInfoProtocol(mDid, mUser, mPwd, 0, 0);
        //如果正在对讲，则停止对讲
        if (mIsTalking) talkVoice(false);
        // The audio listener is removed before the players are released, so no PCM reaches a
        // released player through it.
        stopAudio();
        //如果正在录像，则关闭录像
        if (mIsTakeVideo) handleTakeVideo();
        // Ending the recording here goes through the normal stop path, so a recording shorter than
        // the minimum is deleted.
        hideVideoLoadingView();
        EvtenorBellP2P.getInstance().unregisterP2PVideoStreamListener(mDid);
        EvtenorBellP2P.getInstance().releaseAudioPlay();
        EvtenorBellP2P.getInstance().releaseVideoPlay();
        // Finish comes last, after every device command and release call above.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back runs the full teardown instead of the default finish; the activity finishes from
        // release, possibly after the cover save.
        quitRelease();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and drops any pending arrow-hide task so nothing runs on this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        EvteNor.getHandler().removeCallbacks(mHideMoveArrowRunnable);
        super.onDestroy();
    }
}
