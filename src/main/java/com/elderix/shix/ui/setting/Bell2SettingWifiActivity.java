/*
 * Shows a device's current Wi‑Fi and the networks it scanned, and lets the user send new Wi‑Fi
 * credentials to the device. On start it reads the device id and login from the intent and
 * registers with EventBus. refresh() then sends a get-info and a scan request through
 * Bell2JsonHelper, spins the title bar's refresh icon and arms an 8-second timeout. Replies arrive
 * as EventBus events on the main thread: BellWifiBean replaces the header row and
 * Bell2ScanWifiBean replaces the scan list, and both rebuild the adapter list. Tapping a scanned
 * network opens WifiPwdActivity, and the password it returns is sent by setWifi; a successful
 * SetWifiResultBean opens DeviceMainActivity and closes this screen.
 */
package com.elderix.shix.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2ScanWifiBean;
import com.elderix.shix.bean.BellWifiBean;
import com.elderix.shix.bean.SetWifiResultBean;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.adapter.Bell2WifiAdapter;
import com.elderix.shix.util.Bell2JsonHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingWifiActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;

    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;

    private Bell2WifiAdapter mAdapter;

    private String mDid;

    private String mUser;

    private String mPwd;

    /**
     * Milliseconds the timeout waits after a refresh before re-enabling the refresh button when no
     * scan result has arrived.
     */
    private final int TIME_OUT = 8000;   //超时时间

    /**
     * Header row, always placed first in the list; starts as a default-constructed bean and is
     * replaced, not mutated, by onDeviceWifiEvent.
     */
    private BellWifiBean mWifiBean = new BellWifiBean();

    /**
     * Set when a scanned network is tapped and read by setWifi once the password screen returns;
     * while it is null nothing is sent.
     */
    private Bell2ScanWifiBean.WifiInfo mSelectWifiBean = null;

    /**
     * List handed to the adapter; it is cleared and refilled in place rather than replaced.
     */
    private List<MultiItemEntity> mAdapterList = new ArrayList<>();

    /**
     * Filtered scan results, kept apart from the header so notifyDataSetChanged can put the header
     * back in front on each rebuild.
     */
    private List<Bell2ScanWifiBean.WifiInfo> mScanWifiList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mTitleBar.setClickListener(this);
        mTitleBar.mTxtTitle.setText(EvteNor.getString(R.string.setting_wifi));
        mTitleBar.mImgLeft.setImageResource(R.drawable.icon_back_white);
        mTitleBar.mImgRight.setImageResource(R.drawable.refresh);
        mTitleBar.mImgLeft.setVisibility(View.VISIBLE);
        mTitleBar.mImgRight.setVisibility(View.VISIBLE);
        // Refresh stays disabled until onScanWifiEvent or mTimeOutRunnable enables it again.
        mTitleBar.mImgRight.setEnabled(false);
        initRecyclerView();
        refresh();
    }

    private void initRecyclerView() {
        mAdapterList.add(mWifiBean);
        mAdapter = new Bell2WifiAdapter(mAdapterList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //连接wifi
            if (adapter.getItemViewType(position) == 21) {
                mSelectWifiBean = (Bell2ScanWifiBean.WifiInfo) adapter.getData().get(position);
                //弹出输入框输入密码
                Intent intent = new Intent(this, WifiPwdActivity.class);
                intent.putExtra("wifi_name", mSelectWifiBean.ssid);
                // The password comes back through onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    //处理超时
    private void handleTimeOut() {
        // Removed in onScanWifiEvent when a result arrives, and dropped with all other pending
        // callbacks in onDestroy.
        EvteNor.getHandler().postDelayed(mTimeOutRunnable, TIME_OUT);
    }

    private void refresh() {
        //禁用刷新按钮，防止用户过多点击刷新按钮
        mTitleBar.mImgRight.setEnabled(false);
        startRefreshAnim();
        // The header row is cleared too, so the list shows nothing until the first reply is
        // rebuilt into it.
        mAdapterList.clear();
        mScanWifiList.clear();
        mAdapter.notifyDataSetChanged();
        Bell2JsonHelper.getWifiInfoProtocol(mDid, mUser, mPwd);
        Bell2JsonHelper.setWifiScanProtocol(mDid, mUser, mPwd);
        // Both requests go out before the timeout is armed.
        handleTimeOut();
    }

    //添加刷新扫描wifi动画
    public void startRefreshAnim() {
        // 3,600,000 degrees over 8,000,000 ms is one full turn every 800 ms, and the linear
        // interpolator keeps that speed constant.
        RotateAnimation animation = new RotateAnimation(0, 360 * 10000,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mTitleBar.mImgRight.setAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(800 * 10000);
        animation.setRepeatCount(Animation.INFINITE);
        mTitleBar.mImgRight.startAnimation(animation);
    }

    //结束刷新扫描wifi动画
    public void stopRefreshAnim() {
        mTitleBar.mImgRight.clearAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the spinner stops here; EventBus stays registered until onDestroy, so replies still
        // update the list.
        stopRefreshAnim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceWifiEvent(BellWifiBean wifiBean) {
        if (null != wifiBean) {
            // The field now points to a new object, so the list must be rebuilt for the new header
            // to show.
            mWifiBean = wifiBean;
            notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanWifiEvent(Bell2ScanWifiBean scanWifiBean) {
        if (null != scanWifiBean) {
            // A reply arrived, so the pending timeout is cancelled and the button is enabled here
            // instead.
            EvteNor.getHandler().removeCallbacks(mTimeOutRunnable);
            mTitleBar.mImgRight.setEnabled(true);
            stopRefreshAnim();
            // 重新添加搜到的wifi
            mScanWifiList.clear();
            for (Bell2ScanWifiBean.WifiInfo info : scanWifiBean.data) {
                // Null entries and entries with an empty ssid are dropped.
                if (null != info && !TextUtils.isEmpty(info.ssid)) {
                    mScanWifiList.add(info);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetWifiEvent(SetWifiResultBean resultBean) {
        if (null != resultBean) {
            if (resultBean.isSuccess()) {
                startActivity(new Intent(this, DeviceMainActivity.class));
                finish();
            } else {
                // On failure the screen stays open so another network or password can be tried.
                ToastUtils.showShort(R.string.wifi_set_fail);
            }
        }
    }

    /**
     * Rebuilds the list as the header at index 0 followed by every kept scan result; the null
     * check covers a call made before initRecyclerView has created the adapter.
     */
    private void notifyDataSetChanged() {
        mAdapterList.clear();
        mAdapterList.add(mWifiBean);
        mAdapterList.addAll(mScanWifiList);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only if no scan result was stored, for example when no reply came within 8000
            // ms; a reply has already done this work and cancelled the callback.
            if (mScanWifiList.isEmpty()) {
                mTitleBar.mImgRight.setEnabled(true);
                stopRefreshAnim();
            }
        }
    };

    private void setWifi(String pwd) {
        if (null == mSelectWifiBean) {
            return;
        }
        // The device login (mUser, mPwd) is sent together with the chosen ssid and the new
        // password.
        Bell2JsonHelper.setWifiInfoProtocol(mDid, mUser, mPwd, mSelectWifiBean.ssid, pwd);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the password screen yields no RESULT_OK, so nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String wifiPwd = data.getStringExtra("wifi_pwd");
                setWifi(wifiPwd);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending timeout before the activity goes away; unregistering then stops
        // further events.
        EvteNor.getHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
