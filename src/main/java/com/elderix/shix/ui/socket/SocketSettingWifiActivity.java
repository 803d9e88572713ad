/*
 * Wi-Fi setup for the selected socket over MQTT: it publishes a scan request and a set-Wi-Fi
 * message to the socket's topic, and it receives the scan list and the set result as EventBus
 * events. One RecyclerView shows the connected-network header row followed by the scanned
 * networks, rebuilt from mConnectedWifiBean and mScanWifiList. Tapping a row of view type 21 opens
 * WifiPwdActivity, and the password it returns is published for the selected network. The refresh
 * button stays disabled and spinning until a scan result arrives, or until an 8-second timeout
 * passes with no networks received.
 */
package com.elderix.shix.ui.socket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.WifiPwdActivity;
import com.elderix.shix.ui.socket.bean.MqttSocketWifiListBean;
import com.elderix.shix.ui.socket.bean.MqttSocketWifiSetResultBean;
import com.elderix.shix.ui.socket.mqtt.MqttManager;
import com.elderix.shix.ui.socket.mqtt.MqttSocketPubJsonHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketSettingWifiActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    /**
     * Filled in by SocketSettingWifiActivity_ViewBinding.
     */
    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;
    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;

    /**
     * Time in milliseconds to wait for a scan reply before the refresh button is re-enabled.
     */
    private final int TIME_OUT = 8000;

    private DeviceRecords mDeviceSocket;
    /**
     * Always placed first in mAdapterList as the header row; each scan result replaces it with
     * that result's data.
     */
    private MqttSocketWifiListBean.DataBean mConnectedWifiBean = new MqttSocketWifiListBean.DataBean();
    /**
     * Set when a row is tapped and read by setWifi once the password screen returns.
     */
    private MqttSocketWifiListBean.WifiListBean mSelectWifiBean = null;
    /**
     * The same list instance is given to the adapter and is always rebuilt in place, so the
     * adapter keeps seeing it.
     */
    private List<MultiItemEntity> mAdapterList = new ArrayList<>();
    private List<MqttSocketWifiListBean.WifiListBean> mScanWifiList = new ArrayList<>();
    private SocketWifiAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initData() {
        mDeviceSocket = Constants.SELECTED_DEVICE_SOCKET;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the two event handlers below only run
        // while this screen exists.
        EventBus.getDefault().register(this);

        mTitleBar.setClickListener(this);
        mTitleBar.mTxtTitle.setText(EvteNor.getString(R.string.setting_wifi));
        mTitleBar.mImgLeft.setImageResource(R.drawable.icon_back_white);
        mTitleBar.mImgRight.setImageResource(R.drawable.refresh);
        mTitleBar.mImgLeft.setVisibility(View.VISIBLE);
        mTitleBar.mImgRight.setVisibility(View.VISIBLE);

        // Stays disabled until a scan result arrives or the timeout runs.
        mTitleBar.mImgRight.setEnabled(false);

        //初始化列表
        initRecyclerView();
        //刷新wifi信息
        refresh();
    }

    //初始化recyclerview
    private void initRecyclerView() {
        // At first the list holds only the empty header bean.
        mAdapterList.add(mConnectedWifiBean);
        mAdapter = new SocketWifiAdapter(mAdapterList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type = adapter.getItemViewType(position);
            // Only rows of type 21 open the password screen. The result comes back through
            // onActivityResult, which does not check the request code.
            if (type == 21) {
                mSelectWifiBean = (MqttSocketWifiListBean.WifiListBean) adapter.getData().get(position);
                Intent intent = new Intent(this, WifiPwdActivity.class);
                intent.putExtra("wifi_name", mSelectWifiBean.ssid);
                startActivityForResult(intent, 1);
            }
        });
    }

    //timeout
    private Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            //超时后wifi还没回来，刷新按钮可以设置
            if (mScanWifiList.isEmpty()) {
                // Re-enabled only if no networks arrived; when a result does arrive,
                // onScanWifiEvent re-enables the button itself and removes this runnable.
                mTitleBar.mImgRight.setEnabled(true);
                stopRefreshAnim();
            }
        }
    };

    private void handleTimeOut() {
        EvteNor.getHandler().postDelayed(mTimeOutRunnable, TIME_OUT);
    }

    /**
     * refresh
     */
    private void refresh(){
        //开始动画
        mTitleBar.mImgRight.setEnabled(false);//刷新无效
        startRefreshAnim();//刷新动画
        // This clears the header too, so the list stays empty until a scan result rebuilds it.
        mAdapterList.clear();
        mScanWifiList.clear();
        this.mAdapter.notifyDataSetChanged();

        // The user id is read from "user_info" with a default of 0.
        String payload = MqttSocketPubJsonHelper.getSocketWifiList(mDeviceSocket.getSocketCode(),
                SPUtils.getInstance("user_info").getInt("user_id", 0));
        // Published to the topic named by the socket's code.
        MqttManager.getInstance().publishTopic(mDeviceSocket.getSocketCode(),payload);

        //处理超时
        handleTimeOut();

    }

    public void startRefreshAnim() {
        //1、RotateAnimation旋转动画
        /**根据IView旋转的方向，做不同参数的设定*/
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f * 10000,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mTitleBar.mImgRight.setAnimation(rotateAnimation);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        /**若要使动画切换后View不还原,需要设置setFillAfter属性为true*/
        rotateAnimation.setFillAfter(true);
        /**设定动画的持续时长(毫秒)*/
        rotateAnimation.setDuration(8000 * 1000);
        /**设置图片是否循环播放*/
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        mTitleBar.mImgRight.startAnimation(rotateAnimation);
    }

    public void stopRefreshAnim() {
        mTitleBar.mImgRight.clearAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRefreshAnim();
    }

    /*************** event bus */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanWifiEvent(MqttSocketWifiListBean wifiListBean) {
        if (wifiListBean != null){
            //接收到wifi号了，可以刷新按钮
            EvteNor.getHandler().removeCallbacks(mTimeOutRunnable);
            mTitleBar.mImgRight.setEnabled(true);
            stopRefreshAnim();
            //refresh view
            mScanWifiList.clear();
            // The header row is replaced by the connected-network data from this result.
            mConnectedWifiBean = wifiListBean.data;
            mScanWifiList.addAll(wifiListBean.data.wifiList);
            notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetWifiEvent(MqttSocketWifiSetResultBean mqttSocketWifiSetResultBean) {
        if (mqttSocketWifiSetResultBean!= null){
            if (mqttSocketWifiSetResultBean.isSuccess()){
                startActivity(new Intent(this, DeviceMainActivity.class));
                finish();
            }else {
                ToastUtils.showShort(R.string.wifi_set_fail);
            }
        }
    }


    /**
     * Rebuilds the list in order: the header first, then every scanned network.
     */
    private void notifyDataSetChanged() {
        mAdapterList.clear();
        mAdapterList.add(mConnectedWifiBean);
        mAdapterList.addAll(mScanWifiList);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }

    }

    private void setWifi(String pwd) {
        // Without a tapped network nothing is published.
        if (null == mSelectWifiBean) {
            return;
        }

        String payload = MqttSocketPubJsonHelper.setSocketWifi(mDeviceSocket.getSocketCode(),mSelectWifiBean.ssid,pwd);
        MqttManager.getInstance().publishTopic(mDeviceSocket.getSocketCode(),payload);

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
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled password screen publishes nothing.
        if (-1 == resultCode) {
            //获取输入的密码
            if (null == data) {
                return;
            }
            String pwd = data.getStringExtra("wifi_pwd");
            setWifi(pwd);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending callback and message on the shared
        // handler, including mTimeOutRunnable.
        EvteNor.getHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
