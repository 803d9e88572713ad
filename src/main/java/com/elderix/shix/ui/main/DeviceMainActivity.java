/*
 * Main device screen. It shows doorbell records from Constants.DEVICE_LIST, followed by MQTT
 * smart-socket records that getSwitchDeviceList rebuilds from the server into the static
 * mSwitchDeviceList, and notifyUi turns both into freshly cloned rows that the adapter diffs
 * against the current ones. Device state arrives through the P2P callbacks registered in
 * initListener and through EventBus events on the main thread; the handlers change the live
 * records and then call notifyUi. A 5 s loop sends heartbeats to low-power devices and restarts
 * offline ones. A row tap stores the chosen live record in Constants.SELECTED_DEVICE (and
 * SELECTED_DEVICE_SOCKET for sockets), which the delete, toggle and live-view paths read later,
 * and onDestroy undoes the registrations and connections made in initView and initListener.
 */
package com.elderix.shix.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.api.UserApi;
import com.elderix.shix.base.ConnectUtil;
import com.elderix.shix.bean.AppVersionBean;
import com.elderix.shix.bean.Bell2CheckUserBean;
import com.elderix.shix.bean.Bell2ForegroundBean;
import com.elderix.shix.bean.DeviceNameBean;
import com.elderix.shix.bean.DeviceStateBean;
import com.elderix.shix.bean.ResultInfo;
import com.elderix.shix.bean.SnapshotBean;
import com.elderix.shix.bean.SwitchListBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.dialog.AppUpdateDialog;
import com.elderix.shix.dialog.Bell2OneButtonDialog;
import com.elderix.shix.dialog.WifiConnectDialog;
import com.elderix.shix.listener.ISuccessCallBack;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.add.AddDeviceActivity;
import com.elderix.shix.ui.chat.ChatMessageActivity;
import com.elderix.shix.ui.chat.JWebSocketClientService;
import com.elderix.shix.ui.picture.Bell2PictureActivity;
import com.elderix.shix.ui.record.LocalRecordActivity;
import com.elderix.shix.ui.record.RemoteRecordActivity;
import com.elderix.shix.ui.setting.AboutActivity;
import com.elderix.shix.ui.setting.SelectSoundActivity;
import com.elderix.shix.ui.setting.SmartLinkActivity;
import com.elderix.shix.ui.socket.SocketApi;
import com.elderix.shix.ui.socket.SocketDetailActivity;
import com.elderix.shix.ui.socket.SocketSettingActivity;
import com.elderix.shix.ui.socket.bean.MqttSocketStateBean;
import com.elderix.shix.ui.socket.bean.MqttSocketUnbindUserBean;
import com.elderix.shix.ui.socket.mqtt.MqttManager;
import com.elderix.shix.ui.socket.mqtt.MqttSocketPubJsonHelper;
import com.elderix.shix.ui.user.UserActivity;
import com.elderix.shix.ui.video.Bell2ListeningActivity;
import com.elderix.shix.ui.video.Bell2ListeningPlayActivity;
import com.elderix.shix.ui.video.Bell2RemoteVideoPlayActivity;
import com.elderix.shix.ui.video.ParseBell2JsonHelper;
import com.elderix.shix.ui.web.CommonWebActivity;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.Bell2P2PHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.BellNotificationManager;
import com.elderix.shix.util.DateUtil;
import com.elderix.shix.util.ImageHelper;
import com.elderix.shix.util.MediaPlayHelper;
import com.elderix.shix.util.SoundHelper;
import com.elderix.shix.widget.SettingItemView;
import com.elderix.shix.widget.SwipeMenuLayout;
import com.p2p.EvtenorBellP2P;
import com.p2p.callback.ICallAlarmCallback;
import com.p2p.callback.IConnectStateCallback;
import com.p2p.callback.IReadDeviceMessageCallback;
import com.p2p.callback.ISnapshotCallback;
import com.p2p.callback.P2PCallbackManager;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.util.callback.CallbackManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表主页
 */
public class DeviceMainActivity extends BaseActivity implements SettingItemView.IClickListener, SwipeRefreshLayout.OnRefreshListener, TitleBar.ITitleBarClickListener, IConnectStateCallback, ISnapshotCallback, ICallAlarmCallback, IReadDeviceMessageCallback, OnItemChildClickListener {

    // 按2次返回键退出
    private static final long EXIT_TIME = 2000;
    /**
     * Time in ms of the back press that showed the exit toast; a second press less than EXIT_TIME
     * later closes the app, e.g. presses at 10000 and 11500 ms differ by 1500 < 2000.
     */
    private long mLastBackPressTime = 0;

    @BindView(R.id.tb_device_main)
    TitleBar mTitleBar;
    @BindView(R.id.dl_device_main_menu)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.img_device_main_empty)
    ImageView mImgEmpty;
    @BindView(R.id.txt_device_main_empty)
    TextView mTxtEmpty;
    @BindView(R.id.txt_device_main_empty_hint2)
    TextView mTxtEmptyHint;
    @BindView(R.id.swipe_device_main)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcy_device_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_device_main_add)
    ImageView mImgAdd;

    @BindView(R.id.sti_menu_user)
    SettingItemView mStiMenuUser;
    @BindView(R.id.sti_menu_pic)
    SettingItemView mStiMenuPic;
    @BindView(R.id.sti_menu_video)
    SettingItemView mStiMenuVideo;
    @BindView(R.id.sti_menu_sound)
    SettingItemView mStiMenuSound;
    @BindView(R.id.sti_menu_support)
    SettingItemView mStiMenuSupport;
    @BindView(R.id.sti_menu_local_record)
    SettingItemView mStiMenuLocalRecord;
    @BindView(R.id.sti_menu_tips)
    SettingItemView mStiMenuTips;
    @BindView(R.id.sti_menu_faq)
    SettingItemView mStiMenuFAQ;
    @BindView(R.id.sti_menu_about)
    SettingItemView mStiMenuAbout;
    @BindView(R.id.sti_menu_smart_link)
    SettingItemView mStiMenuAlexaLink;

    /**
     * Socket records built by getSwitchDeviceList. Being static, the list outlives this activity
     * instance; the copy-on-write list lets the MQTT handlers and notifyUi iterate it while a
     * server refresh clears and refills it. Adapter rows are clones of these records, so lookups
     * from a row go by socket MAC or code.
     */
    public static final List<DeviceRecords> mSwitchDeviceList = new CopyOnWriteArrayList<>();

    /**
     * Adapter over cloned records; a change to a live record shows only after notifyUi submits new
     * clones.
     */
    private DeviceMainAdapter mAdapter;
    /**
     * Footer row that opens AddDeviceActivity; it stays after the device rows.
     */
    private View mAddDeviceView;

    /**
     * Handle of the running heartbeat loop; startTiming5sRunning disposes it before starting
     * another, so at most one loop runs.
     */
    private Disposable mTiming5sDisposable;

    /**
     * Created on first use and reused; its confirm button runs deleteDevice, which reads the
     * selection at that moment.
     */
    private TwoBtnDialog mDeleteDialog;
    // 是否第一次创建
    private boolean mIsFirstCreate = true;

    /**
     * Created on first use and reused; its confirm button sends the Wi-Fi details to
     * mAddDeviceRecords.
     */
    private WifiConnectDialog mWifiSettingDialog;

    // 添加设备的记录
    private DeviceRecords mAddDeviceRecords = null;

    /**
     * Compared with each new alarm's formatted time to drop repeats; it starts empty, so the first
     * alarm passes this check.
     */
    private String mCallAlarmTime = "";  // 上次呼叫报警的时间

    /**
     * Initial data handed to the adapter, filled with clones of Constants.DEVICE_LIST in initView;
     * sockets only enter the rows through notifyUi.
     */
    public final List<DeviceRecords> mAdapterDeviceList = new CopyOnWriteArrayList<>();
    /**
     * Replaced by a new list on every notifyUi call, which is then submitted to the adapter's
     * diff.
     */
    public List<DeviceRecords> mAdapterNewDeviceList = new CopyOnWriteArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.activity_device_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Subscribes the @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Started here and stopped in onDestroy.
        JWebSocketClientService.startService(this);

        // Clones, not the records themselves: callbacks change the live records in DEVICE_LIST,
        // and keeping the adapter's copies apart lets the diff in notifyUi compare old and new
        // values.
        for(DeviceRecords deviceRecords : Constants.DEVICE_LIST){
            mAdapterDeviceList.add(deviceRecords.clone());
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeviceMainAdapter(mAdapterDeviceList);

        // notifyUi depends on this callback: setDiffNewData computes row changes with it instead
        // of rebinding the whole list.
        mAdapter.setDiffCallback(new DiffDeviceCallback());
        mAddDeviceView = getLayoutInflater().inflate(R.layout.item_device_add, mRecyclerView, false);
        mAdapter.addFooterView(mAddDeviceView);

        mRecyclerView.setAdapter(mAdapter);

        // At this point only doorbells are in the rows; sockets arrive later through
        // getSwitchDeviceList and notifyUi.
        setDeviceEmptyView(mAdapter.getData().isEmpty());

        // Starts P2P connections for every device once the helper's init emits; connection results
        // come back through callbackP2PState.
        Bell2P2PHelper.init().subscribe(aBoolean -> Bell2P2PHelper.startPPPPAllDevice());

        // Starts the heartbeat loop now; onForegroundEvent stops and restarts it as the app's
        // foreground state changes.
        startTiming5sRunning(true);

        // mqtt插座连接
        MqttManager.getInstance().connect();

        queryVersion();

        // 处理删除失败的Alexa设备
        handleDeleteFailInfo();

        // 自动登录
        UserApi.autoLogin(this);
    }

    /**
     * Fetches the latest app version. The About item shows a red dot whenever it differs from the
     * installed one, and the update dialog appears once per version. Example: installed 1.2,
     * server 1.3, stored value empty: 1.3 is stored and the dialog shows; on the next launch the
     * stored 1.3 matches, so only the dot remains.
     */
    private void queryVersion(){
        UserApi.queryVersion(new ISuccessCallBack<AppVersionBean.VersionBean>() {
            @Override
            public void onSuccess(AppVersionBean.VersionBean bean) {
                Constants.APP_NEW_VERSION = bean.version;
                // An exact string comparison, so any difference from the installed name, not only
                // a higher one, shows the dot.
                mStiMenuAbout.mImgRightIcon.setImageResource(Constants.APP_NEW_VERSION.equals(AppUtils.getAppVersionName()) ? R.drawable.arrow_gray_right : R.drawable.point_red);

                // 每个新版本弹框提示用户升级一次
                if(!SPUtils.getInstance("app_config").getString("version_update", "").equals(bean.version)
                        && !bean.version.equals(AppUtils.getAppVersionName())){
                    // Stored before the dialog opens, so dismissing it still counts as shown for
                    // this version.
                    SPUtils.getInstance("app_config").put("version_update", bean.version);
                    AppUpdateDialog.create(DeviceMainActivity.this, bean.version, bean.log).show();
                }
            }
        });
    }

    /**
     * Retries unbinding for the device IDs kept as a comma-separated string under
     * alexa_delete_fail, e.g. "A,B" becomes the array [A, B]. A null or empty value does nothing.
     */
    private void handleDeleteFailInfo(){
        String deleteFailDid = SPUtils.getInstance("alexa_delete_fail").getString("alexa_delete_did");
        if(!TextUtils.isEmpty(deleteFailDid)){
            DeviceApi.deleteBindDeviceUser(deleteFailDid.split(","));
        }
    }

    /**
     * Rebuilds the rows if another screen flagged a device change. onStart clears the flag just
     * before this, so only a flag set between onStart and onResume reaches this branch.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(Constants.IS_CHANGE_DEVICE){
            Constants.IS_CHANGE_DEVICE = false;
            notifyUi();
        }
    }

    /**
     * Registers this activity for P2P connection-state, snapshot, call-alarm and message
     * callbacks; onDestroy registers null for each. It uses mAdapter and mAddDeviceView, so
     * initView must have built them first.
     */
    @Override
    protected void initListener() {
        EvtenorBellP2P.getInstance().registerP2PConnectStateListener(this);
        EvtenorBellP2P.getInstance().registerP2PSnapshotListener(this);
        EvtenorBellP2P.getInstance().registerP2PCallAlarmListener(this);
        EvtenorBellP2P.getInstance().registerP2PDeviceMessageListener(this);

        mTitleBar.setClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // Every drawer item routes to onItemClick.
        mStiMenuUser.setClickListener(this);
        mStiMenuPic.setClickListener(this);
        mStiMenuVideo.setClickListener(this);
        mStiMenuSound.setClickListener(this);
        mStiMenuSupport.setClickListener(this);
        mStiMenuTips.setClickListener(this);
        mStiMenuFAQ.setClickListener(this);
        mStiMenuAbout.setClickListener(this);
        mStiMenuLocalRecord.setClickListener(this);
        mStiMenuAlexaLink.setClickListener(this);

        // The footer row and the empty-state add icon below both open AddDeviceActivity.
        mAddDeviceView.setOnClickListener(v -> startActivity(new Intent(DeviceMainActivity.this, AddDeviceActivity.class)));
        mImgAdd.setOnClickListener(v -> startActivity(new Intent(DeviceMainActivity.this, AddDeviceActivity.class)));
    }

    /**
     * On the first start initView has already started every connection, so only later starts
     * rebuild changed rows and restart devices that are not online. The change flag is cleared on
     * every start, and the socket list is fetched each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(!mIsFirstCreate){
            if(Constants.IS_CHANGE_DEVICE){
                Constants.IS_CHANGE_DEVICE = false;
                notifyUi();
            }
            Bell2P2PHelper.restartPPPPNotOnLineDevice();
        }
        Constants.IS_CHANGE_DEVICE = false;
        mIsFirstCreate = false;

        // 获取插座设备列表，存在更新
        getSwitchDeviceList();
    }

    /**
     * Fetches the current user's sockets (user_id, default 0), replaces mSwitchDeviceList with new
     * records, subscribes each socket's MQTT topic and then refreshes the rows. If the server
     * returns none while local entries exist, the list is cleared and the refresh removes the
     * socket rows.
     */
    private void getSwitchDeviceList(){
        // 获取插座设备列表，存在更新
        DeviceApi.queryDeviceList(this, SPUtils.getInstance("user_info").getInt("user_id", 0), new ResultCallbackImpl<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                List<SwitchListBean> switchListBeans = data.convertData2List(SwitchListBean.class);

                // Nothing would change in that case, so the refresh is skipped.
                if(mSwitchDeviceList.isEmpty() && (switchListBeans == null || switchListBeans.isEmpty())){  // 本地mDeviceList为empty && 服务器的mDeviceList为empty
                    return;
                }

                mSwitchDeviceList.clear();

                // The null check in the condition makes a null server list act as an empty one.
                for(int i = 0; switchListBeans != null && i < switchListBeans.size(); i++){
                    DeviceRecords deviceRecords = new DeviceRecords();
                    SwitchListBean switchListBean = switchListBeans.get(i);

                    // did and socketMac both take the MAC, and socketCode takes the device code
                    // that MQTT messages are matched on.
                    deviceRecords.setId(switchListBeans.get(i).getDeviceId());
                    deviceRecords.setDid(switchListBean.getDeviceMac());
                    deviceRecords.setName(switchListBean.getDeviceName());

                    deviceRecords.setSocketMac(switchListBean.getDeviceMac());
                    deviceRecords.setSocketCode(switchListBean.getDeviceCode());
                    deviceRecords.setSocketPowerState(switchListBean.getPowerState());
                    deviceRecords.setVersion(switchListBean.getVersion());

                    // Server type "24" becomes local type 101 and every other value becomes 100;
                    // callbackP2PState ignores type 100 records.
                    deviceRecords.setDeviceType(switchListBean.getDeviceType().equals("24") ? 101 : 100);
                    // Server status "1" (online) maps to local status STATE_ON_LINE, which the rest of this
                    // class treats as online. Any other value maps to STATE_NOT_ON_LINE.
                    if(switchListBean.getDeviceStatus().equals("1")){  // 1表示在线
                        deviceRecords.setStatus(EvtenorBellP2P.STATE_ON_LINE);
                    }else{
                        deviceRecords.setStatus(EvtenorBellP2P.STATE_NOT_ON_LINE);
                    }
                    mSwitchDeviceList.add(deviceRecords);

                    // 订阅设备
                    MqttManager.getInstance().subscribeDeviceTopic(switchListBean.getDeviceCode());
                }

                notifyUi();
            }
        });
    }

    /**
     * 设置无设备时的样式
     *
     * @param isEmpty 是否为空
     */
    private void setDeviceEmptyView(boolean isEmpty) {
        // Toggles between the empty state (image, add icon, texts) and the list. It returns while
        // the activity is being destroyed, and the null check on a bound view skips the update
        // when views are not bound.
        if (isDestroying()) return;
        if(null != mImgEmpty){
            mImgEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mImgAdd.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mTxtEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mTxtEmptyHint.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            mTxtEmpty.setText(EvteNor.getString(R.string.empty_device_add_hint));
        }
    }

    /**
     * 收到插座开关状态事件
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSwitchStateEvent(MqttSocketStateBean bean){
        // Matches the message's clientId against each socket's code and updates only the live
        // record; notifyUi then shows the change.
        ByoneLogger.e(TAG, "插座检测到状态变动：%s --> state: %d  %s", bean.clientId, bean.getStatus(), bean.toString());

        // A "deviceOnlineStatus" message with status 1 marks the socket online (STATE_ON_LINE), any other
        // status marks it STATE_NOT_ON_LINE. A powerState of -1 leaves the stored power state unchanged. Only the
        // first socket with a matching code is updated.
        if(bean.api.equals("deviceOnlineStatus")){
            for(DeviceRecords deviceRecords : mSwitchDeviceList){
                if(deviceRecords.getSocketCode().equals(bean.clientId)){
                    deviceRecords.setStatus(bean.getStatus() == 1 ? EvtenorBellP2P.STATE_ON_LINE : EvtenorBellP2P.STATE_NOT_ON_LINE);
                    if(bean.data.powerState != -1){
                        deviceRecords.setSocketPowerState(String.valueOf(bean.data.powerState));
                    }
                    notifyUi();
                    break;
                }
            }
        }else if(bean.api.equals("powerStateAck")){
            for(DeviceRecords deviceRecords : mSwitchDeviceList){
                if(deviceRecords.getSocketCode().equals(bean.clientId)){
                    // A powerStateAck carries the new power state in its status, e.g. status 1
                    // stores "1", which the switch tap treats as on. The switch tap does not
                    // change the record itself; its result arrives here.
                    deviceRecords.setSocketPowerState(String.valueOf(bean.getStatus()));
                    notifyUi();
                    break;
                }
            }
        }
    }

    /**
     * 校验用户身份
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckUserEvent(Bell2CheckUserBean bean) {
        // Applies an auth result. callbackP2PState never stores STATE_ON_LINE itself, so the
        // success branch (result >= 0) is where a doorbell is marked online and its capabilities
        // are copied; -1, -3 and any other result become STATE_USER_NO, STATE_PWD_ERROR and
        // STATE_UNKNOWN.
        if (null == bean) return;
        DeviceRecords deviceRecords = BellHelper.getDevice(bean.did);
        if (null == deviceRecords) return;

        if (bean.result >= 0) {
            deviceRecords.setPushMode(bean.pushMode);
            deviceRecords.setSwitchResolution(bean.switchResolution);
            deviceRecords.setSupportSD(bean.supportSD);
            deviceRecords.setStatus(EvtenorBellP2P.STATE_ON_LINE);

            Bell2P2PHelper.deviceConnected(this, deviceRecords);
            // 刷新UI
            notifyUi();
            // Lets other screens update their view of this device.
            EventBus.getDefault().post(new DeviceStateBean(deviceRecords.getDid(), EvtenorBellP2P.STATE_ON_LINE));

            String wifiName = ConnectUtil.getConnectedWifiName();
            // 检测是否需要配网
            if (!TextUtils.isEmpty(Constants.ADD_DEVICE_DID)) {
                // Only the device being added (Constants.ADD_DEVICE_DID) may prompt for Wi-Fi
                // setup; clearing the ID below makes the prompt appear once.
                if (deviceRecords.getDid().equals(Constants.ADD_DEVICE_DID)) {
                    // 连接的是设备热点 或者是未知wifi，且是管理员用户
                    if (ConnectUtil.isDeviceWifi(wifiName) ||
                            (ConnectUtil.isUnknownSSID(wifiName) && bean.admin == 1)) {
                        // Kept for the dialog's confirm button, which sends the Wi-Fi details to
                        // this device.
                        mAddDeviceRecords = deviceRecords;
                        Constants.ADD_DEVICE_DID = null;
                        showSettingWifiDialog();
                    }
                }
            }

            int deviceType = deviceRecords.getDeviceType();
            // 数据结构有变化，更新下数据库
            if (bean.type != deviceType || bean.admin != deviceRecords.getUserType()) {
                // The reported type and admin flag replace the stored ones and are written to the
                // database; a device that turns out to be low-power gets a heartbeat at once
                // instead of waiting for the next loop tick.
                deviceRecords.setDeviceType(bean.type);
                deviceRecords.setUserType(bean.admin);
                DeviceRecordsDBHelper.updateVoid(deviceRecords);

                if(BellHelper.isLowPowerDevice(bean.type)){  // 如果是低功耗设备
                    Bell2JsonHelper.setHeartProtocol(deviceRecords.getDid(), deviceRecords.getUser(), deviceRecords.getPassword());
                }
            }
        } else if (bean.result == -1) {
            // Forwarded to whatever connect-state callback is registered, so the failure state is
            // stored and posted there; nothing happens if none is registered.
            if(P2PCallbackManager.getInstance().getIConnectStateCallback() != null){
                P2PCallbackManager.getInstance().getIConnectStateCallback().callbackP2PState(deviceRecords.getDid(), EvtenorBellP2P.STATE_USER_NO);
            }
        } else if (bean.result == -3) {
            if(P2PCallbackManager.getInstance().getIConnectStateCallback() != null){
                P2PCallbackManager.getInstance().getIConnectStateCallback().callbackP2PState(deviceRecords.getDid(), EvtenorBellP2P.STATE_PWD_ERROR);
            }
        } else {  // 其他
            if(P2PCallbackManager.getInstance().getIConnectStateCallback() != null){
                P2PCallbackManager.getInstance().getIConnectStateCallback().callbackP2PState(deviceRecords.getDid(), EvtenorBellP2P.STATE_UNKNOWN);
            }
        }
    }

    /**
     * 前后台事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForegroundEvent(Bell2ForegroundBean bean) {
        // Restarts the heartbeat loop in the foreground and stops it in the background. In the
        // background, devices of types 7 and 13 also have their P2P links stopped; the loop's
        // reconnect branch handles offline devices of these types once it runs again.
        if (null == bean) return;
        startTiming5sRunning(bean.isForeground);

        if (!bean.isForeground) {
            // 后台的时候，低功耗设备需要停止连接
            for (DeviceRecords deviceRecords : mAdapter.getData()) {
                int deviceType = deviceRecords.getDeviceType();
                if (deviceType == 7 || deviceType == 13) {  // 低功耗设备
                    Bell2P2PHelper.stopPPPP(deviceRecords.getDid(), true);
                }
            }
        }
    }

    /**
     * 收到设备名event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceNameEvent(DeviceNameBean bean) {
        // Applies a device info reply. The PIR state comes from alarmSwitch unless that is -1, in
        // which case pirstatu is used, e.g. alarmSwitch -1 with pirstatu 1 gives 1, and
        // alarmSwitch 0 gives 0.
        if (null == bean) return;
        DeviceRecords deviceRecords = BellHelper.getDevice(bean.did);
        if (null == deviceRecords) return;

        deviceRecords.setPirstatu(bean.alarmSwitch == -1 ? bean.pirstatu : bean.alarmSwitch);
        deviceRecords.setAlarmSwitch(bean.alarmSwitch);

        // Only devices reporting exactly this firmware string (case-insensitive) are asked for
        // their OSS server.
        if (!TextUtils.isEmpty(bean.sysver) && bean.sysver.equalsIgnoreCase("11.3.1.70")) {
            Bell2JsonHelper.getOssServerProtocol(deviceRecords.getDid(), deviceRecords.getUser(), deviceRecords.getPassword());
        }

        // 防止服务器修改了设备名称，APP同步更新
        if (!deviceRecords.getName().equals(bean.deviceName) || (bean.alarmSwitch == -1 && deviceRecords.getPirstatu() != bean.pirstatu) || (bean.pirstatu != bean.alarmSwitch)) {
            // An empty reported name still lets the database write and refresh run, but keeps the
            // stored name.
            if(!TextUtils.isEmpty(bean.deviceName)){
                deviceRecords.setName(bean.deviceName);
            }

            DeviceRecordsDBHelper.updateVoid(deviceRecords);
            notifyUi();
        }

        // 判断电量是否低于10%
        if((deviceRecords.getDeviceType() == 7 || deviceRecords.getDeviceType() == 13) && bean.power < 10){
            // Shown on every info event while a type 7 or 13 device reports power below 10, with
            // 10 formatted into the message.
            Bell2OneButtonDialog.create(this, deviceRecords.getName() + " (" + deviceRecords.getDid() + ")\n\n" + String.format(Locale.getDefault(), EvteNor.getString(R.string.power_battery_low), 10), EvteNor.getString(R.string.confirm)).show();
        }

        // 保存webrtcSerno
        if(!TextUtils.isEmpty(bean.webrtcSerno)){
            // Per-DID store of the reported webrtcSerno; the bind call below runs even when it is
            // empty.
            SPUtils.getInstance("alexa_webRtcId").put(bean.did, bean.webrtcSerno);
        }
        DeviceApi.addBindDeviceUser(bean.webrtcSerno, deviceRecords.getUser(), bean.did, bean.deviceName);
    }

    /**
     * Handles a socket unbind message. If it is for the current user and names the device the app
     * itself just deleted (Constants.DELETE_SOCKET_CODE), the marker is cleared and nothing else
     * happens. Otherwise the socket list is refetched when this screen is on top, and a dialog
     * that cannot be cancelled appears on the top activity; its button opens this screen if
     * another one is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketDeviceDeleteEvent(MqttSocketUnbindUserBean bean){
        int userId = SPUtils.getInstance("user_info").getInt("user_id", 0);
        if(bean != null && bean.data != null && bean.data.userId.equals(String.valueOf(userId))){
            if(Constants.DELETE_SOCKET_CODE.equals(bean.data.deviceNo)){
                Constants.DELETE_SOCKET_CODE = "";
                return;
            }
        }

        Activity topActivity = ActivityUtils.getTopActivity();
        if(topActivity instanceof DeviceMainActivity){
            // 更新插座数据
            getSwitchDeviceList();
        }

        Bell2OneButtonDialog.create(topActivity, EvteNor.getString(R.string.no_permission), EvteNor.getString(R.string.user_delete_hint), EvteNor.getString(R.string.i_know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(topActivity instanceof DeviceMainActivity)){
                    topActivity.startActivity(new Intent(topActivity, DeviceMainActivity.class));
                }
            }
        }).setCancelable(false).setCanceledOnTouchOutside(false).show();
    }

    /**
     * Stores connection states for doorbells. Type 100 records are skipped and a state equal to
     * the stored one is ignored. STATE_ON_LINE is not stored here: the auth command is sent
     * instead, and onCheckUserEvent marks the device online on success. Any other state is stored,
     * shown and posted as a DeviceStateBean.
     */
    @Override
    public void callbackP2PState(String did, int state) {
        DeviceRecords deviceRecords = BellHelper.getDevice(did);
        if (null == deviceRecords) {
            ByoneLogger.e(TAG, "callbackP2PState deviceRecords: %s = null", did);
            return;
        }

        // 防止插座状态改动
        if(deviceRecords.getDeviceType() == 100){
            return;
        }

        ByoneLogger.e(TAG, "callbackP2PState : did: %s; state: %d ", did, state);

        if(deviceRecords.getStatus() == state) return;

        // 发送校验用户名密码指令
        if (state == EvtenorBellP2P.STATE_ON_LINE) {
            // The status stays unchanged, so each repeated STATE_ON_LINE callback before a
            // successful auth sends the auth command again.
            Bell2JsonHelper.authProtocol(did, deviceRecords.getUser(), deviceRecords.getPassword());
            return;
        }

        deviceRecords.setStatus(state);

        notifyUi();

        // 设置设备状态(在线 or 离线)
        EventBus.getDefault().post(new DeviceStateBean(did, state));

        // 设备不在线且是主界面，再进行2次重连操作
        if (state != EvtenorBellP2P.STATE_PWD_ERROR && state != EvtenorBellP2P.STATE_CONNECTING && state != EvtenorBellP2P.STATE_UNKNOWN && state != EvtenorBellP2P.STATE_INVALID_ID && Constants.APP_ON_FOREGROUND) {
            // Retries only while this screen is on top and no pull refresh is running, because
            // onRefresh already restarts every device.
            if (!(ActivityUtils.getTopActivity() instanceof DeviceMainActivity)
                    || null == mSwipeRefreshLayout
                    || mSwipeRefreshLayout.isRefreshing()) return;
            ByoneLogger.e(TAG, "设备不在线状态时，再进行2次重连操作");
            Bell2P2PHelper.restartPPPPCount(deviceRecords);
        }
    }

    /**
     * Rebuilds the row list from fresh clones, doorbells first and then sockets. The old rows keep
     * their previous values, so the diff can tell which records changed. The posted task reads
     * mAdapterNewDeviceList when it runs, so it submits the list built by the latest call, and
     * synchronized keeps two callers from building the list at once.
     */
    public synchronized void notifyUi() {
        ByoneLogger.e(TAG, "adapterList = %s;  mAdapterDeviceList = %s ; mAdapterNewDeviceList = %s ", String.valueOf(mAdapter.getData().hashCode()), String.valueOf(mAdapterDeviceList.hashCode()), String.valueOf(mAdapterNewDeviceList.hashCode()));

        mAdapterNewDeviceList = new ArrayList<>();
        for(DeviceRecords deviceRecords : Constants.DEVICE_LIST){
            mAdapterNewDeviceList.add(deviceRecords.clone());
        }
        for(DeviceRecords deviceRecords : mSwitchDeviceList){
            mAdapterNewDeviceList.add(deviceRecords.clone());
        }
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread.
        runOnUiThread(() -> {
            mAdapter.setDiffNewData(mAdapterNewDeviceList);
            setDeviceEmptyView(mAdapterNewDeviceList.isEmpty());
        });
    }

    /**
     * 快照回调
     *
     * @param did      设备DID
     * @param jpegData 图片数据
     */
    @Override
    public void callbackSnapshotData(String did, byte[] jpegData) {
        // Checks a snapshot before using it. If a bounds-only decode yields no width, the bytes
        // are not an image and a new snapshot is requested. Images under 2000 bytes are dropped,
        // e.g. 1500 bytes returns without posting or saving. A valid image is posted as a
        // SnapshotBean and saved; after saving, the record's image time is updated and the rows
        // are rebuilt.
        if (isDestroying()) return;
        DeviceRecords bellDevice = BellHelper.getDevice(did);
        if (bellDevice == null) return;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so no bitmap is allocated; outWidth is -1 when decoding fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
        if (options.outWidth == -1) {// 图片出错（未获取到新的宽度）
            Bell2JsonHelper.getSnapShotProtocol(bellDevice.getDid(), bellDevice.getUser(), bellDevice.getPassword());
            return;
        }
        if (jpegData.length < 2000) return;
        EventBus.getDefault().post(new SnapshotBean(bellDevice.getDid(), jpegData));

        Bell2FileHelper.saveDeviceNewPic2SDCard(bellDevice.getDid(), ImageHelper.bytes2Bitmap(jpegData)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                bellDevice.setImageUpdateTime(System.currentTimeMillis());
                notifyUi();
            }
        });
    }

    /**
     * 呼叫报警通知
     *
     * @param did           设备DID
     * @param callAlarmInfo 呼叫报警数据
     */
    @Override
    public void callbackCallAlarmNotify(String did, String callAlarmInfo) {
        // Parses fields like "type=1;time=1600000000;". Here callType is 1, and the time is
        // 1600000000 s × 1000 = 1600000000000 ms before formatting. A missing or unparsable field
        // keeps callType 2 or the current time. In handleAndroid10CallAlarmNotification, callType 1
        // is a call and anything else an alarm.
        ByoneLogger.e(TAG, "CallBack_AlarmNotify: did:" + did + ";  callAlarmInfo:" + callAlarmInfo + "; Constants.IS_PLAY_RUN = " + Constants.IS_PLAY_RUN);

        int callType = 2;
        if (!TextUtils.isEmpty(callAlarmInfo) && callAlarmInfo.contains("type=")) {
            // Takes the text after the first "type=" up to the next ';': "type=1;time=5;" gives
            // "1;time=5;" and then "1".
            String temp = callAlarmInfo.split("type=")[1];
            String type = temp.split(";")[0];
            try{
                callType = Integer.parseInt(type);
            }catch (Exception ignore){

            }
        }
        // Default used when no time field is given; it is also the key for the duplicate check.
        String timeStr = DateUtil.getDateString();
        if (!TextUtils.isEmpty(callAlarmInfo) && callAlarmInfo.contains("time=")) {
            String temp = callAlarmInfo.split("time=")[1];
            String time = temp.split(";")[0];
            try{
                // The field is in seconds, so multiplying by 1000 gives the milliseconds the
                // formatter takes.
                timeStr = DateUtil.longTime2yearMonthDayTimeString(Long.parseLong(time) * 1000);
            }catch (Exception ignore){

            }
        }

        // 设备不在线、正在播放或已在通话页面时不处理
        DeviceRecords deviceRecords = BellHelper.getDevice(did);
        // Only devices online (STATE_ON_LINE) ring. Calls are ignored while playback runs or a call or
        // listening screen is already on top.
        if (null == deviceRecords || deviceRecords.getStatus() != EvtenorBellP2P.STATE_ON_LINE || Constants.IS_PLAY_RUN
                || ActivityUtils.getTopActivity() instanceof Bell2ListeningPlayActivity
                || ActivityUtils.getTopActivity() instanceof Bell2ListeningActivity
                || ActivityUtils.getTopActivity() instanceof Bell2RemoteVideoPlayActivity)
            return;

        // 防止同一次呼叫报警重复多次回调
        if (mCallAlarmTime.equalsIgnoreCase(timeStr)) {
            ByoneLogger.e(TAG, "防止同个时间呼叫调用多次*****************");
            return;
        }
        // Stored before the Android 10 branch, so a notification also counts for the duplicate
        // check. Example: two callbacks with time=1600000000 format to the same string, and the
        // second returns above.
        mCallAlarmTime = timeStr;

        // Returns true when a notification replaced the screen, so the activity start below is
        // skipped.
        if (handleAndroid10CallAlarmNotification(callType, deviceRecords.getName(), timeStr)) {
            return;
        }

        // Extras carry the device identity, credentials, type, call type and formatted time to the
        // call screen.
        Intent intent = new Intent(this, Bell2ListeningActivity.class);
        intent.putExtra("device_did", did);
        intent.putExtra("device_name", deviceRecords.getName());
        intent.putExtra("camera_user", deviceRecords.getUser());
        intent.putExtra("camera_pwd", deviceRecords.getPassword());
        intent.putExtra("device_type", deviceRecords.getDeviceType());
        intent.putExtra("call_type", callType);
        intent.putExtra("date_time", timeStr);
        // runOnUiThread posts the start to the main thread when called from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        });
    }

    /**
     * 传输消息回调
     *
     * @param did       设备DID
     * @param jsonValue 传输内容
     */
    @Override
    public void callbackDeviceMessage(String did, String jsonValue) {
        ByoneLogger.e(TAG, "CallBackTransferMessage: did: %s; \njson: %s", did, jsonValue);
        // Hands the JSON to ParseBell2JsonHelper; nothing else happens here.
        ParseBell2JsonHelper.parseTransferMessage(did, jsonValue);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts every P2P link and refetches sockets. The spinner is cleared after 2000 ms
        // whatever the results are; while it shows, handleGoListeningPlay and the reconnect in
        // callbackP2PState do nothing.
        Bell2P2PHelper.restartPPPPAllDevice();

        // 更新插座数据
        getSwitchDeviceList();

        // Posted on the shared handler, whose pending tasks onDestroy removes; the null check
        // covers a view that is gone by then.
        EvteNor.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * 删除设备(列表删除)
     */
    public void showDeleteDeviceDialog() {
        // Deletion acts on Constants.SELECTED_DEVICE, which onItemChildClick sets before this
        // runs.
        if (null == mDeleteDialog) {
            mDeleteDialog = TwoBtnDialog.create(this, EvteNor.getString(R.string.del_alert), EvteNor.getString(R.string.cancel), EvteNor.getString(R.string.confirm), new TwoBtnDialog.SimpleClickListener() {
                @Override
                public void onRightBtnClick(View view) {
                    deleteDevice();
                }
            });
        }
        mDeleteDialog.show();
    }

    private void showSettingWifiDialog(){
        // The dialog only appears when a target network name was saved under wifi_target_name;
        // otherwise the Wi-Fi step is skipped.
        String targetName = SPUtils.getInstance("app_config").getString("wifi_target_name");
        if(TextUtils.isEmpty(targetName)){
            return;
        }

        if(null == mWifiSettingDialog){
            mWifiSettingDialog = WifiConnectDialog.create(this, new WifiConnectDialog.IClickListener() {
                @Override
                public void onLeftBtnClick(WifiConnectDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightBtnClick(WifiConnectDialog dialog, String wifiName, String wifiPwd) {
                    ByoneLogger.e(TAG, "wifiName: %s", wifiName);
                    dialog.dismiss();

                    // 发送WiFi信息给设备
                    if(!TextUtils.isEmpty(wifiName)){
                        // An empty name shows a hint instead, and with no device recorded the
                        // details are not sent.
                        if (mAddDeviceRecords != null) {
                            Bell2JsonHelper.setWifiInfoProtocol(mAddDeviceRecords.getDid(), mAddDeviceRecords.getUser(), mAddDeviceRecords.getPassword(), wifiName, wifiPwd);
                        }
                    }else{
                        ToastUtils.showLong(R.string.wifi_setting_empty_hint);
                    }
                }
            });
        }
        mWifiSettingDialog.show();
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // The socket path is tried first because a socket tap also stores the socket in
        // SELECTED_DEVICE. For doorbells SELECTED_DEVICE_SOCKET is null, so deleteSwitchDevice
        // returns false and the doorbell path runs.
        if (Constants.SELECTED_DEVICE == null) return;

        // 插座设备
        if(deleteSwitchDevice()){
            return;
        }

        // BELL设备
        deleteBellDevice();
    }

    private void deleteBellDevice(){
        // A device with a push registration must first be removed from the push server, which
        // needs a network that is not the device's own hotspot; without a registration the records
        // are deleted directly. Only a true reply from the server continues the deletion.
        boolean hasPushRegister = SPUtils.getInstance("device_push_register").getBoolean(Constants.SELECTED_DEVICE.getDid(), false);
        if(hasPushRegister && (!NetworkUtils.isConnected() || ConnectUtil.isDeviceWifi())){
            ToastUtils.showShort(R.string.please_open_network);
            return;
        }

        if(hasPushRegister){
            DeviceApi.deleteDeviceOldPush(this, true, Constants.SELECTED_DEVICE.getUser(), Constants.SELECTED_DEVICE.getDid(), new ResultCallbackImpl<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if(data){
                        deleteDeviceRecord();
                    }else{
                        ToastUtils.showShort(R.string.failure);
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showShort(R.string.please_open_network);
                }
            });
        }else{
            deleteDeviceRecord();
        }
    }

    /**
     * Returns true whenever the selection is a switch socket, before the server answers, so
     * deleteDevice never falls through to the doorbell path for it. The topic is unsubscribed
     * first and subscribed again if the server does not confirm.
     */
    private boolean deleteSwitchDevice(){
        if(Constants.SELECTED_DEVICE_SOCKET == null){
            return false;
        }

        if(BellHelper.isSwitchSocketDevice(Constants.SELECTED_DEVICE_SOCKET.getDeviceType())){
            // 停止订阅
            MqttManager.getInstance().unsubscribeDeviceTopic(Constants.SELECTED_DEVICE_SOCKET.getSocketCode());

            int userId = SPUtils.getInstance("user_info").getInt("user_id", 0);
            SocketApi.deleteUserDevice(this, userId, Constants.SELECTED_DEVICE_SOCKET.getSocketCode(), new ResultCallbackImpl<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if(!Boolean.TRUE.equals(data)){
                        MqttManager.getInstance().subscribeDeviceTopic(Constants.SELECTED_DEVICE_SOCKET.getSocketCode());
                        ToastUtils.showShort(R.string.failure);
                        return;
                    }
                    // The selection is the list's own record, so it can be removed here; the
                    // adapter row is a clone and is found by MAC instead.
                    mSwitchDeviceList.remove(Constants.SELECTED_DEVICE_SOCKET);
                    for(DeviceRecords deviceRecords : mAdapter.getData()){
                        if(Constants.SELECTED_DEVICE_SOCKET.getSocketMac().equals(deviceRecords.getSocketMac())){
                            mAdapter.remove(deviceRecords);
                            break;
                        }
                    }
                    // Shows the empty state when this was the last row.
                    setDeviceEmptyView(mAdapter.getData().isEmpty());
                }
            });

            return true;
        }
        return false;
    }

    /**
     * 删除本地&服务器设备记录
     */
    private void deleteDeviceRecord(){
        // Removes a doorbell everywhere: the Alexa binding, the per-device preferences (reset to
        // the values written here), the device's push and user entries, the database row, the
        // in-memory record and its row, and the P2P link after 3000 ms.
        SPUtils.getInstance("user_info").getString("user_name");

        // 删除设备的Alexa绑定关系
        DeviceApi.deleteBindDeviceUser(Constants.SELECTED_DEVICE.getDid(), Constants.SELECTED_DEVICE.getUser());

        // 重置开关(App本地)
        SPUtils.getInstance("push_enable").put(Constants.SELECTED_DEVICE.getDid(), 1);
        SPUtils.getInstance("unlock_no_password").put(Constants.SELECTED_DEVICE.getDid(), true);
        SPUtils.getInstance("unlock_password").put(Constants.SELECTED_DEVICE.getDid(), "123456");

        // 删除推送
        Bell2JsonHelper.deletePushProtocol(Constants.SELECTED_DEVICE.getDid(), Constants.SELECTED_DEVICE.getUser(), Constants.SELECTED_DEVICE.getPassword());
        // 删除用户名
        Bell2JsonHelper.deleteUserProtocol(Constants.SELECTED_DEVICE.getDid(), Constants.SELECTED_DEVICE.getUser(), Constants.SELECTED_DEVICE.getPassword(), Constants.SELECTED_DEVICE.getUser());

        // 1.DB删除
        DeviceRecordsDBHelper.deleteDidRecord(Constants.SELECTED_DEVICE.getDid()).subscribe(new Consumer<Boolean>() {
            // Runs after the database delete: the push flag is cleared, the live record leaves
            // DEVICE_LIST, and its cloned row is found by DID. The view update is skipped once the
            // activity is being destroyed.
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                SPUtils.getInstance("device_push_register").put(Constants.SELECTED_DEVICE.getDid(), false);

                Constants.DEVICE_LIST.remove(Constants.SELECTED_DEVICE);
                for (DeviceRecords deviceRecords : mAdapter.getData()) {
                    if (deviceRecords.getDid().equals(Constants.SELECTED_DEVICE.getDid())) {
                        mAdapter.remove(deviceRecords);
                        break;
                    }
                }
                if (isDestroying()) return;
                setDeviceEmptyView(mAdapter.getData().isEmpty());
            }
        });

        // 2.3秒后断开连接
        EvteNor.getHandler().postDelayed(new Runnable() {
            // The device commands above are issued before this disconnect. SELECTED_DEVICE is read
            // when this runs, 3000 ms later.
            @Override
            public void run() {
                EvtenorBellP2P.getInstance().disconnect(Constants.SELECTED_DEVICE.getDid(), false);
            }
        }, 3000);
    }

    /**
     * 设置低功耗设备的心跳时间调整
     *
     * @param isRunning 是否正在运行
     */
    public void startTiming5sRunning(boolean isRunning) {
        // Stops any running loop, then starts a new one if isRunning is true. intervalRange(0,
        // Integer.MAX_VALUE, 3, 5, SECONDS) first ticks after 3 s and then every 5 s (3, 8, 13 s
        // and so on), and ticks are handled on the main thread. Each tick sends heartbeats to
        // online low-power devices that have sleep enabled or are the selected device while
        // playback runs, and restarts offline type 7 and 13 devices.
        if (mTiming5sDisposable != null) mTiming5sDisposable.dispose();
        if (!isRunning) return;
        mTiming5sDisposable = Flowable.intervalRange(0, Integer.MAX_VALUE, 3, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())

                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // 每隔5s检测设备在线状态
                        for (DeviceRecords deviceRecords : mAdapter.getData()) {
                            int deviceType = deviceRecords.getDeviceType();
                            int devSleepEnable = deviceRecords.getDevSleepEnable();
                            // 判断是否在线，并发送心跳
                            if (deviceRecords.getStatus() == EvtenorBellP2P.STATE_ON_LINE) {
                                // An online low-power device without sleep enabled gets heartbeats
                                // only while it is the selected device and playback runs.
                                if (BellHelper.isLowPowerDevice(deviceType)
                                        && (devSleepEnable == 1 || (Constants.IS_PLAY_RUN && Constants.SELECTED_DEVICE != null
                                        && Constants.SELECTED_DEVICE.getDid().equals(deviceRecords.getDid())))) {  // 如果是低功耗设备
                                    ByoneLogger.e("startTiming5sRunning", deviceRecords.getDid() + "--- 5s发送心跳包");
                                    Bell2JsonHelper.setHeartProtocol(deviceRecords.getDid(),
                                            deviceRecords.getUser(),
                                            deviceRecords.getPassword());
                                }
                            } else {  // 不在线的设备
                                if (deviceType == 7 || deviceType == 13) {  // 低功耗设备
                                    // Offline type 7 and 13 devices are reconnected unless their
                                    // status is STATE_CONNECTING, and only while this screen is on top.
                                    if (deviceRecords.getStatus() != EvtenorBellP2P.STATE_CONNECTING && (ActivityUtils.getTopActivity() instanceof DeviceMainActivity)) {
                                        Bell2P2PHelper.startPPPP(deviceRecords);
                                    }
                                }
                            }
                        }
                    }
                }).subscribe();
    }

    private boolean handleAndroid10CallAlarmNotification(int callType, String deviceName, String timeStr) {
        // Applies only on Android 10 (API 29) and later while the app is in the background;
        // otherwise it returns false and the caller opens the call screen. The sound is the call
        // sound for type 1 and the alarm sound for any other type, with 8000 passed to play.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Constants.APP_ON_FOREGROUND) {// Android10后台无法直接启动Activity，改为通知
            int callContentId = callType == 1 ? R.string.doorbell_call : R.string.doorbell_alarm;
            BellNotificationManager.getInstance().showAndroid10BackgroundCallAlarmNotification(this, deviceName, EvteNor.getString(callContentId));

            MediaPlayHelper.getInstance().play(callType == 1 ? SoundHelper.getInstance().getSoundCallRawId() : SoundHelper.getInstance().getSoundAlarmRawId(), 8000);

            return true;
        }
        return false;
    }

    @OnClick(R.id.txt_menu_app_name)
    public void onViewClicked(View view) {
        // Only the app name is bound here; tapping it closes the drawer.
        switch (view.getId()) {
            case R.id.txt_menu_app_name: {
                if (null != mDrawerLayout) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the selection before handling the click: for sockets, the matching record in
        // mSwitchDeviceList by MAC; for doorbells, the live record by DID. Delete, the PIR toggle
        // and live view then read Constants.SELECTED_DEVICE, not the clicked clone.
        DeviceRecords deviceRecords = (DeviceRecords) adapter.getData().get(position);
        if (null == deviceRecords) return;

        // 记录点击项数据
        if(BellHelper.isSwitchSocketDevice(deviceRecords.getDeviceType())){
            for(DeviceRecords tempDeviceRecords : mSwitchDeviceList){
                if(tempDeviceRecords.getSocketMac().equals(deviceRecords.getSocketMac())){
                    // The list's own record (the row holds a copy), so a delete can remove it.
                    Constants.SELECTED_DEVICE_SOCKET = tempDeviceRecords;
                    Constants.SELECTED_DEVICE = tempDeviceRecords;
                    break;
                }
            }
        }else{
            // Clearing the socket selection keeps deleteDevice from taking the socket path.
            Constants.SELECTED_DEVICE_SOCKET = null;
            Constants.SELECTED_DEVICE = BellHelper.getDevice(deviceRecords.getDid());
        }

        switch (view.getId()) {
            case R.id.cl_item_device: {
                // 插座
                if(BellHelper.isSwitchSocketDevice(deviceRecords.getDeviceType())){
                    Intent intent;
                    // Sockets on the older TCP version open the settings screen, and all others
                    // open the detail screen.
                    if(BellHelper.isSocketOldTcpVersion(deviceRecords)){
                        intent = new Intent(this, SocketSettingActivity.class);
                    }else{
                        intent = new Intent(this, SocketDetailActivity.class);
                    }
                    startActivity(intent);
                    break;
                }

                // 常规门铃
                handleGoListeningPlay(Constants.SELECTED_DEVICE);
                break;
            }
            case R.id.txt_pir_title: {
                // Flips the PIR state on the live record: 1 becomes 0 and any other value becomes
                // 1. notifyUi shows it at once, before any reply; the last argument is true when
                // the device reports an alarm switch (not -1).
                int pirStatus = Constants.SELECTED_DEVICE.getPirstatu() == 1 ? 0 : 1;
                Constants.SELECTED_DEVICE.setPirstatu(pirStatus);
                Bell2JsonHelper.setAlarmSwitchProtocol(deviceRecords.getDid(), deviceRecords.getUser(), deviceRecords.getPassword(), pirStatus, deviceRecords.getAlarmSwitch() != -1);

                notifyUi();
                break;
            }
            case R.id.btn_device_delete:
                // Closes the swipe menu before asking; the delete only runs from a row inside a
                // SwipeMenuLayout.
                if (view.getParent() instanceof SwipeMenuLayout) {
                    ((SwipeMenuLayout) view.getParent()).quickClose();
                    showDeleteDeviceDialog();
                }
                break;

            case R.id.img_item_device_record: {  // 前往远程录像
                Intent intent = new Intent(this, RemoteRecordActivity.class);
                intent.putExtra("device_did", deviceRecords.getDid());
                intent.putExtra("device_name", deviceRecords.getName());
                intent.putExtra("camera_user", deviceRecords.getUser());
                intent.putExtra("camera_pwd", deviceRecords.getPassword());
                intent.putExtra("device_type", deviceRecords.getDeviceType());
                startActivity(intent);
                break;
            }
            case R.id.img_socket_state: {  // 插座开关点击
                // Offline sockets only get a toast.
                if(deviceRecords.getStatus() != EvtenorBellP2P.STATE_ON_LINE){
                    ToastUtils.showShort(R.string.pppp_status_not_on_line);
                    break;
                }

                // Requests the opposite state: "1" gives 0, and empty or any other value gives 1.
                // The row changes only when the powerStateAck arrives in
                // onReceiveSwitchStateEvent.
                int power = 0;
                if(TextUtils.isEmpty(deviceRecords.getSocketPowerState()) ||
                        !deviceRecords.getSocketPowerState().equals("1")){
                    power = 1;
                }
                String payload = MqttSocketPubJsonHelper.setSocketState(deviceRecords.getSocketCode(), power);
                MqttManager.getInstance().publishTopic(deviceRecords.getSocketCode(), payload);
                break;
            }
        }
    }

    /**
     * Opens live view only for online (STATE_ON_LINE) devices. STATE_CONNECTING does nothing, and any other status
     * starts a reconnect. Ignored during a pull refresh.
     */
    private void handleGoListeningPlay(DeviceRecords deviceRecords) {
        if (mSwipeRefreshLayout.isRefreshing()) return;
        if (deviceRecords.getStatus() == EvtenorBellP2P.STATE_CONNECTING || deviceRecords.getStatus() == EvtenorBellP2P.STATE_ON_LINE) {
            if (deviceRecords.getStatus() != EvtenorBellP2P.STATE_ON_LINE) return;
            Intent intent = new Intent(this, Bell2ListeningPlayActivity.class);
            intent.putExtra("device_name", deviceRecords.getName());
            intent.putExtra("device_did", deviceRecords.getDid());
            intent.putExtra("camera_user", deviceRecords.getUser());
            intent.putExtra("camera_pwd", deviceRecords.getPassword());
            intent.putExtra("device_type", deviceRecords.getDeviceType());
            startActivity(intent);
        } else {
            Bell2P2PHelper.startPPPP(deviceRecords);
        }
    }

    /**
     * Closes the drawer and maps the item to a screen. The video item and any unmapped item, such
     * as tips, leave intent null, so only the drawer closes. The start is delayed 200 ms on the
     * drawer view.
     */
    @Override
    public void onItemClick(View view) {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        Intent intent = null;
        switch (view.getId()) {
            case R.id.sti_menu_user:
                intent = new Intent(DeviceMainActivity.this, UserActivity.class);
                break;
            case R.id.sti_menu_pic:
                intent = new Intent(DeviceMainActivity.this, Bell2PictureActivity.class);
                break;
            case R.id.sti_menu_video:
                break;
            case R.id.sti_menu_sound:
                intent = new Intent(DeviceMainActivity.this, SelectSoundActivity.class);
                break;
            case R.id.sti_menu_support:
                intent = new Intent(DeviceMainActivity.this, ChatMessageActivity.class);
                break;
            case R.id.sti_menu_faq:
                intent = new Intent(DeviceMainActivity.this, CommonWebActivity.class);
                // The URL is UrlManager.FAQ with the language appended.
                intent.putExtra("url", UrlManager.FAQ + UserApi.getLanguage());
                break;
            case R.id.sti_menu_about:
                intent = new Intent(DeviceMainActivity.this, AboutActivity.class);
                break;
            case R.id.sti_menu_local_record:
                intent = new Intent(DeviceMainActivity.this, LocalRecordActivity.class);
                break;
            case R.id.sti_menu_smart_link:
                intent = new Intent(DeviceMainActivity.this, SmartLinkActivity.class);
                break;
            default:
                break;
        }
        if (intent == null) {
            return;
        }
        // Effectively-final copy so the Runnable can capture it.
        Intent finalIntent = intent;
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(finalIntent);
            }
        }, 200);
    }

    @Override
    public void leftTitleBarClick() {
        if (null != mDrawerLayout) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void rightTitleBarClick() {

    }

    @Override
    public void onBackPressed() { // 重写返回方法，判断如果已打开目录则直接关闭
        if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Outside the drawer, two presses within EXIT_TIME finish every activity; the first press
        // only records its time and shows a toast. Example: presses at 10000 and 13000 ms differ
        // by 3000, so the second press only restarts the window.
        if (System.currentTimeMillis() - mLastBackPressTime < EXIT_TIME) {
            ActivityUtils.finishAllActivities();
        } else {
            mLastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(EvteNor.getString(R.string.exit_click_text));
        }
    }

    /**
     * Undoes what initView and initListener set up: the WebSocket service, EventBus, pending
     * handler tasks, the heartbeat loop, the four P2P listeners, the P2P helper and the MQTT link.
     */
    @Override
    public void onDestroy() {
        JWebSocketClientService.stopService(this);

        EventBus.getDefault().unregister(this);
        CallbackManager.getInstance().clear();
        // Clears every pending task on the shared handler, including the spinner reset from
        // onRefresh and the delayed disconnect from deleteDeviceRecord.
        EvteNor.getHandler().removeCallbacksAndMessages(null);
        // false only disposes the loop and starts no new one.
        startTiming5sRunning(false);
        EvtenorBellP2P.getInstance().registerP2PConnectStateListener(null);
        EvtenorBellP2P.getInstance().registerP2PSnapshotListener(null);
        EvtenorBellP2P.getInstance().registerP2PCallAlarmListener(null);
        EvtenorBellP2P.getInstance().registerP2PDeviceMessageListener(null);
        Bell2P2PHelper.free();

        // mqtt断开连接
        MqttManager.getInstance().disConnect();

        // Empties the list through the adapter: a diff still running or waiting for the main
        // thread reads the list it started from, and the newer submission drops it.
        mAdapter.setDiffNewData(null);

        ByoneLogger.e(TAG, "onDestroy---");
        super.onDestroy();
    }
}
