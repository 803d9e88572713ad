/*
 * Shows the power state and schedule counts of the socket held in
 * Constants.SELECTED_DEVICE_SOCKET, and toggles its power over MQTT. initView registers for
 * EventBus events and starts two SocketApi requests: the connection-state reply sets mOnline and
 * the switch, and the config reply is stored on the device record and fills the timer and
 * countdown badges. A tap on the switch publishes the opposite of mIsOpen. The screen changes only
 * when a powerStateAck event for this socket comes back through setSwitchStatus. onRestart redraws
 * the badges from the stored config, and onDestroy unregisters from EventBus.
 */
package com.elderix.shix.ui.socket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.databinding.ActivitySocketDetailBinding;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.socket.bean.MqttSocketStateBean;
import com.elderix.shix.ui.socket.bean.SocketConnectStateBean;
import com.elderix.shix.ui.socket.bean.SocketInfoBean;
import com.elderix.shix.ui.socket.mqtt.MqttManager;
import com.elderix.shix.ui.socket.mqtt.MqttSocketPubJsonHelper;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketDetailActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    private ActivitySocketDetailBinding mSocketDetailBinding;
    private DeviceRecords mDeviceSocket;
    /**
     * Last power state reported for this socket; the switch tap sends its opposite.
     */
    private boolean mIsOpen = false;

    /**
     * Connection flag from the state request; only 1 allows toggling. It stays 0 until that reply
     * arrives, so an early tap only shows the not-online toast.
     */
    private int mOnline;

    @Override
    public Object setLayout() {
        mSocketDetailBinding = ActivitySocketDetailBinding.inflate(getLayoutInflater());
        return mSocketDetailBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The device comes from a static set elsewhere; every later method dereferences it.
        mDeviceSocket = Constants.SELECTED_DEVICE_SOCKET;

        ClickUtils.applyGlobalDebouncing(mSocketDetailBinding.tbSocketDetail, this);
        // The switch image gets a 600 ms debounce, so quick repeated taps publish a single toggle;
        // the other views use the default window.
        ClickUtils.applyGlobalDebouncing(mSocketDetailBinding.imgSocketState, 600, this);
        ClickUtils.applyGlobalDebouncing(mSocketDetailBinding.txtSocketCountDown, this);
        ClickUtils.applyGlobalDebouncing(mSocketDetailBinding.txtSocketTiming, this);
        ClickUtils.applyGlobalDebouncing(mSocketDetailBinding.txtSocketControl, this);
        mSocketDetailBinding.tbSocketDetail.setClickListener(this);

        // Type 100 shows only the control entry and type 101 shows countdown and timing; any other
        // type hides all three.
        mSocketDetailBinding.txtSocketControl.setVisibility(mDeviceSocket.getDeviceType() == 100 ? View.VISIBLE : View.GONE);
        mSocketDetailBinding.txtSocketCountDown.setVisibility(mDeviceSocket.getDeviceType() == 101 ? View.VISIBLE : View.GONE);
        mSocketDetailBinding.txtSocketTiming.setVisibility(mDeviceSocket.getDeviceType() == 101 ? View.VISIBLE : View.GONE);

        SocketApi.getSocketConnectState(this, mDeviceSocket.getSocketCode(), new ResultCallbackImpl<SocketConnectStateBean>() {
            @Override
            public void onSuccess(SocketConnectStateBean bean) {
                if (bean == null || bean.data == null) return;
                mOnline = bean.data.online;
                setSwitchStatus(bean.data.powerState);
            }
        });

        SocketApi.getSocketConfigInfo(this, mDeviceSocket.getSocketCode(), new ResultCallbackImpl<SocketInfoBean>() {
            @Override
            public void onSuccess(SocketInfoBean bean) {
                if (bean == null || bean.data == null) return;
                if (mDeviceSocket != null) {
                    // Keeps the fetched config on the shared device record so onRestart can redraw
                    // the badges without a new request.
                    mDeviceSocket.setSocketData(bean.data);        //存储选择设备数据
                }

                SocketInfoBean.DataBean.ContentBean content = bean.data.content;
                if (content != null && bean.data.content.timer != null) {
                    // The timer badge shows the number of timer entries and is hidden when the
                    // list is empty.
                    mSocketDetailBinding.txtSocketTimingNum.setVisibility(bean.data.content.timer.size() > 0 ? View
                            .VISIBLE : View.GONE);
                    mSocketDetailBinding.txtSocketTimingNum.setText(String.valueOf(bean.data.content.timer.size()));
                }

                if (bean.data.content != null && bean.data.content.countdown != null) {
                    mSocketDetailBinding.txtSocketCountDownNum.setVisibility(bean.data.content.countdown.off > 0 || bean.data.content.countdown.on > 0
                            ? View
                            .VISIBLE : View.GONE);

                    // Counts the active countdown directions. For example off=30 and on=0 gives 1,
                    // both above 0 gives 2, and both 0 hides the badge.
                    int countDownNum = 0;
                    if (bean.data.content.countdown.off > 0) countDownNum++;
                    if (bean.data.content.countdown.on > 0) countDownNum++;
                    mSocketDetailBinding.txtSocketCountDownNum.setText(String.valueOf(countDownNum));
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without stored config data the badges keep whatever they last showed.
        if (mDeviceSocket.getSocketData() == null || mDeviceSocket.getSocketData().content == null) return;
        SocketInfoBean.DataBean.ContentBean content = mDeviceSocket.getSocketData().content;
        if (content.timer != null) {
            mSocketDetailBinding.txtSocketTimingNum.setVisibility(content.timer.size() > 0 ? View.VISIBLE : View
                    .GONE);
            mSocketDetailBinding.txtSocketTimingNum.setText(String.valueOf(content.timer.size()));
        }

        if (content.countdown != null) {
            mSocketDetailBinding.txtSocketCountDownNum.setVisibility(content.countdown.off > 0 || content.countdown.on > 0 ? View
                    .VISIBLE : View
                    .GONE);

            int countDownNum = 0;
            if (content.countdown.off > 0) countDownNum++;
            if (content.countdown.on > 0) countDownNum++;
            mSocketDetailBinding.txtSocketCountDownNum.setText(String.valueOf(countDownNum));
        }
    }

    //响应电源状态回复的指令
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePowerStateEvent(MqttSocketStateBean socketStateBean) {
        if (socketStateBean == null) return;
        // Only powerStateAck messages whose clientId matches this socket's code change the switch;
        // other MQTT state events are ignored.
        if (socketStateBean.api.equals("powerStateAck")) {
            if (socketStateBean.clientId.equals(mDeviceSocket.getSocketCode())) {
                setSwitchStatus(socketStateBean.getStatus());
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.txt_socket_timing:
                intent = new Intent(this, SocketTimerActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_socket_count_down:
                intent = new Intent(this, SocketCountdownActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_socket_control:
                intent = new Intent(this, SocketPartsManagementActivity.class);
                startActivity(intent);
                break;

            case R.id.img_socket_state:
                if (mOnline != 1) {
                    ToastUtils.showShort(R.string.pppp_status_not_on_line);
                    return;
                }
                // When mIsOpen is true it sends 0, otherwise 1. The UI is not changed here; it
                // updates only when the ack event arrives.
                String payload = MqttSocketPubJsonHelper.setSocketState(mDeviceSocket.getSocketCode(), mIsOpen ? 0 : 1);
                MqttManager.getInstance().publishTopic(mDeviceSocket.getSocketCode(), payload);
                break;
        }
    }

    /**
     * Only status 1 counts as on; any other value, including unknown ones, shows the off text and
     * image.
     */
    public void setSwitchStatus(int status) {
        mIsOpen = status == 1;
        mSocketDetailBinding.txtSocketState.setText(status == 1 ? R.string.switch_is_on : R.string.switch_is_off);
        mSocketDetailBinding.imgSocketState.setImageResource(status == 1 ? R.drawable.switch_on_selector : R.drawable.switch_off_selector);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        Intent intent = new Intent(this, SocketSettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
