/*
 * Lists devices found by a P2P network search, marks those already in the saved device list, and
 * lets the user add one. initView starts the search with the stored Wi‑Fi name and password. The
 * ISearchDeviceListener callbacks then drive the refresh animation, the de-duplicated result list
 * and whether the refresh button is enabled. Tapping a result does one of three things: it saves a
 * DeviceRecords row and opens DeviceMainActivity, it opens AddDeviceDetailActivity in test mode,
 * or, for a result at the fixed switch IP, it starts a retrying bindSwitch loop on the shared
 * handler. A search result at that IP starts the same loop by itself after dropping the current
 * Wi‑Fi connection, and onDestroy cancels any pending run of the loop.
 */
package com.elderix.shix.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.add.AddDeviceDetailActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.SearchDeviceBean;
import com.p2p.callback.ISearchDeviceListener;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.ui.loader.ByoneLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索设备
 */
public class SearchDeviceActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, ISearchDeviceListener {

    @BindView(R.id.tb_search)
    TitleBar mTitleBar;
    @BindView(R.id.rcy_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_search_empty)
    TextView mTxtSearchEmpty;
    @BindView(R.id.txt_search_ip)
    TextView mTxtSearchIp;

    /**
     * Built on the first showAddDeviceDialog call and reused afterwards, so the confirm action
     * always reads the current mSearchDeviceBean.
     */
    private TwoBtnDialog mAddDeviceDialog;

    private BaseQuickAdapter<SearchDeviceBean, BaseViewHolder> mAdapter;
    /**
     * Backing list of mAdapter; it is cleared and appended in place and the adapter is notified,
     * so replacing this reference would detach it from the adapter.
     */
    private List<SearchDeviceBean> mDeviceList = new ArrayList<>();
    /**
     * True when started with the "add_device_search" extra; back and the left title button then
     * only finish instead of reopening DeviceMainActivity.
     */
    private boolean mIsAddDeviceSearch;
    /**
     * The result the user tapped or the switch found by search; the bind runnable and the add
     * dialog read its did and name.
     */
    private SearchDeviceBean mSearchDeviceBean;
    /**
     * Set when any result matches a saved device and reset at each search start.
     */
    private boolean mIsAddDeviceDid = false;

    /*************************User************************************/
    //用户账户
    private String mUserAccount;

    /*************************WIFI************************************/
    private String mWifiName;
    /**
     * The stored Wi‑Fi name and password are passed only to the first search; refreshSearch uses
     * the overload without them.
     */
    private String mWifiPwd;

    /*************************添加开关************************************/
    private boolean mIsAddBindSwitchSuccess = false;
    /**
     * Retry budget for the bind loop: failed bind responses are capped at 30 and runs without
     * network at 25. For example, with no network the runs fall at 1 s, 3 s, 5 s and so on, and
     * the 25th run at about 49 s gives up.
     */
    private int mBindSwitchCount = 0;
    private int mBindSwitchNetErrorCount = 0;
    private final int BIND_SWITCH_NET_ERROR_COUNT_MAX = 25;
    private final int BIND_SWITCH_COUNT_MAX = 30;

    /*************************测试模式************************************/
    private int mClickDevModeCount = 0;
    /**
     * Mirrors the "app_mode_test" preference after the last toggle made on this screen.
     */
    private boolean mIsTestMode = false;


    @Override
    public Object setLayout() {
        return R.layout.activity_search_device;
    }

    @Override
    protected void initData() {
        mUserAccount = SPUtils.getInstance("user_info").getString("user_name", "");
        mIsAddDeviceSearch = getIntent().getBooleanExtra("add_device_search", false);
        mWifiName = SPUtils.getInstance("app_config").getString("wifi_target_name");
        mWifiPwd = SPUtils.getInstance("app_config").getString("wifi_target_pwd");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ByoneLogger.e(TAG, "SearchDeviceActivity initView: " + this.toString());
        mTitleBar.setClickListener(this);
        initRecyclerView();
        // Stays disabled until onSearchStop, so the user cannot start a second search while one is
        // running.
        mTitleBar.mImgRight.setEnabled(false);
        EvtenorBellP2P.getInstance().startSearchDevice(this, mWifiName, mWifiPwd, this);
        this.openDebugTestMode();
    }


    /**
     * 打开/关闭调试测试模式
     */
    private void openDebugTestMode() {
        mTitleBar.mTxtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ++mClickDevModeCount;
                // Every sixth tap flips the stored flag and resets the counter; taps one to five
                // do nothing. The flip starts from the stored preference rather than mIsTestMode,
                // so it stays correct across new activity instances.
                if (mClickDevModeCount >= 6) {
                    mClickDevModeCount = 0;
                    mIsTestMode = !SPUtils.getInstance("app_config").getBoolean("app_mode_test", false);
                    SPUtils.getInstance("app_config").put("app_mode_test", mIsTestMode);
                    ToastUtils.showLong(EvteNor.getString(mIsTestMode ? R.string.bell2_open : R.string.bell2_close) + EvteNor.getString(R.string.success));
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(initAdapter());
    }

    @Override
    protected void initListener() {
        // Checks run in order: already added, T10 device, switch IP, test mode, and only then the
        // normal add, so an added switch shows the "added" toast instead of binding again.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSearchDeviceBean = mDeviceList.get(position);
            if (mSearchDeviceBean.isAdd) {
                ToastUtils.showShort(R.string.added_already);
                return;
            }
            if (BellHelper.isT10(mSearchDeviceBean.did)) {
                ToastUtils.showShort(R.string.failure);
                return;
            }
            if ("192.168.4.1".equals(mSearchDeviceBean.ip)) {//添加开关
                handleAddSwitch();
                return;
            }
            // The preference is read at click time, so a toggle made by tapping the title takes
            // effect at once.
            if (SPUtils.getInstance("app_config").getBoolean("app_mode_test", false)) {
                Intent intent = new Intent(this, AddDeviceDetailActivity.class);
                intent.putExtra("name", mSearchDeviceBean.name);
                intent.putExtra("did", mSearchDeviceBean.did);
                intent.putExtra("user", mUserAccount);
                intent.putExtra("pwd", "123456");
                startActivity(intent);
                finish();
                return;
            }
            Constants.IS_CHANGE_DEVICE = true;
            handlerAddDevice(mSearchDeviceBean.did, mSearchDeviceBean.name, mUserAccount, "123456");
        });
    }

    private void handleAddSwitch() {
        // Both counters are reset so that each new bind attempt gets the full retry budget; the
        // first run fires after 1 s.
        mBindSwitchCount = 0;
        mBindSwitchNetErrorCount = 0;
        ByoneLoader.showLoading(this);
        EvteNor.getHandler().postDelayed(mBindSwitchRunnable, 1000);
    }

    private BaseQuickAdapter<SearchDeviceBean, BaseViewHolder> initAdapter() {
        mAdapter = new BaseQuickAdapter<SearchDeviceBean, BaseViewHolder>(R.layout.item_search_device, mDeviceList) {
            @Override
            protected void convert(BaseViewHolder helper, SearchDeviceBean deviceBean) {
                // Added devices get a grey row with the "added" label, and the others a white row
                // with the add icon.
                helper.setBackgroundResource(R.id.cl_search_root, deviceBean.isAdd ? R.color.gray_f4 : R.color.white);
                helper.setText(R.id.txt_search_name, deviceBean.name);
                helper.setText(R.id.txt_search_did, deviceBean.did);
                helper.setText(R.id.txt_search_ip, deviceBean.ip);
                helper.setVisible(R.id.txt_search_device_added, deviceBean.isAdd);
                helper.setVisible(R.id.img_search_device_add, !deviceBean.isAdd);
            }
        };
        return mAdapter;
    }


    @Override
    protected void onResume() {
        super.onResume();
        mTxtSearchIp.setText(EvtenorBellP2P.getInstance().getConnectWifiIp(this));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void data2View() {
        // The adapter may only be notified on the UI thread, so this can be called from a search
        // callback on any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isHasData = true;
                if (mDeviceList.isEmpty()) {
                    isHasData = false;
                }
                // The list is hidden when empty, so the layout behind it shows instead.
                mRecyclerView.setVisibility(isHasData ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshSearch() {
        mTxtSearchIp.setText(EvtenorBellP2P.getInstance().getConnectWifiIp(this));
        mTitleBar.mImgRight.setEnabled(false);
        // Clears old results before the new search, so results repeated from the last search are
        // not dropped by the duplicate check in onSearchResult.
        mDeviceList.clear();
        mAdapter.notifyDataSetChanged();
        EvtenorBellP2P.getInstance().startSearchDevice(this, this);
    }

    public void startRefreshAnim() {
        // The rotation covers 10,000 turns over 8,000 s, which is one turn every 0.8 s at constant
        // speed thanks to the linear interpolator; the INFINITE repeat keeps it spinning until
        // clearAnimation.
        RotateAnimation animation = new RotateAnimation(0.0f, (float) (360 * 10000.0), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mTitleBar.mImgRight.setAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(1000 * 8000);
        animation.setRepeatCount(Animation.INFINITE);
        mTitleBar.mImgRight.startAnimation(animation);
    }

    public void stopRefreshAnim() {
        mTitleBar.mImgRight.clearAnimation();
    }

    @Override
    public void onSearchStart() {
        ByoneLogger.e(TAG, "onSearchStart**************************");
        startRefreshAnim();
        mIsAddDeviceDid = false;
    }

    @Override
    public void onSearchResult(SearchDeviceBean deviceBean) {
        // The bean is marked as added before the duplicate check, so the isAdd flag comes from the
        // saved device list held in Constants.
        for (DeviceRecords deviceRecords : Constants.DEVICE_LIST) {
            if (deviceRecords.getDid().equals(deviceBean.did)) {
                deviceBean.isAdd = true;
                mIsAddDeviceDid = true;
                break;
            }
        }
        // Repeated responses for a did already listed are ignored, and the first bean received is
        // kept.
        for (SearchDeviceBean listedBean : mDeviceList) {
            if (listedBean.did.equals(deviceBean.did)) {
                return;
            }
        }
        mDeviceList.add(deviceBean);
        data2View();
        // A switch found by search is remembered and the Wi‑Fi is dropped before binding. The bind
        // runnable then waits, for up to 25 checks, for a network connection before it calls
        // bindSwitch.
        if (deviceBean.ip.equals("192.168.4.1")) {//开关
            mSearchDeviceBean = deviceBean;
            disconnectWifi();
            handleAddSwitch();
        }
    }

    @Override
    public void onSearchStop() {
        stopRefreshAnim();
        mTitleBar.mImgRight.setEnabled(true);
        // Applies the same empty-list rule as data2View, but runs directly and without notifying
        // the adapter.
        boolean isHasData = true;
        if (mDeviceList.isEmpty()) {
            isHasData = false;
        }
        mRecyclerView.setVisibility(isHasData ? View.VISIBLE : View.GONE);
    }

    public void disconnectWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Disables the current network and then disconnects from it.
        wifiManager.disableNetwork(wifiInfo.getNetworkId());
        wifiManager.disconnect();
    }

    private void showAddDeviceDialog() {
        if (mAddDeviceDialog == null) {
            // Confirming adds mSearchDeviceBean with the fixed password used elsewhere on this
            // screen.
            mAddDeviceDialog = TwoBtnDialog.create(this, EvteNor.getString(R.string.add_device_info),
                    EvteNor.getString(R.string.cancel), EvteNor.getString(R.string.confirm), new TwoBtnDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(View view) {
                            Constants.IS_CHANGE_DEVICE = true;
                            handlerAddDevice(mSearchDeviceBean.did, mSearchDeviceBean.name, mUserAccount, "123456");
                        }
                    });
        }
        mAddDeviceDialog.show();
    }

    public void handlerAddDevice(String did, String name, String user, String pwd) {
        DeviceRecords deviceRecords = new DeviceRecords();
        deviceRecords.setDid(did);
        deviceRecords.setUser(user);
        deviceRecords.setPassword(pwd);
        deviceRecords.setName(name);
        // When the insert reports true, the global device list and the last-added did are updated.
        // True and false both go on to DeviceMainActivity; only an error keeps the user here with
        // a toast.
        DeviceRecordsDBHelper.insert(deviceRecords).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        if (isSuccess) {
                            Constants.IS_CHANGE_DEVICE = true;
                            Constants.ADD_DEVICE_DID = deviceRecords.getDid();
                            Constants.DEVICE_LIST.add(deviceRecords);
                        }
                        Intent intent = new Intent(SearchDeviceActivity.this, DeviceMainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.failure);
                    }
                });
    }

    @Override
    public void leftTitleBarClick() {
        // When not opened from the add flow, IS_HOST_POT is cleared and the main screen is
        // reopened; otherwise finishing returns to the caller.
        if (!mIsAddDeviceSearch) {
            Constants.IS_HOST_POT = false;
            Intent intent = new Intent(SearchDeviceActivity.this, DeviceMainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        refreshSearch();
    }

    @Override
    public void onBackPressed() {
        // Same exit rule as the left title button.
        if (!mIsAddDeviceSearch) {
            Constants.IS_HOST_POT = false;
            Intent intent = new Intent(SearchDeviceActivity.this, DeviceMainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        stopRefreshAnim();
        EvtenorBellP2P.getInstance().stopSearchDevice();
        // Drops any pending bind run, so it cannot start a request or new activity after this
        // screen is gone.
        EvteNor.getHandler().removeCallbacks(mBindSwitchRunnable);
        super.onDestroy();
    }

    /**
     * Each run either stops, reposts itself after a network check, or calls bindSwitch, whose
     * error path reposts it; only one run is pending at a time.
     */
    private Runnable mBindSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAddBindSwitchSuccess) {
                EvteNor.getHandler().removeCallbacks(mBindSwitchRunnable);
                return;
            }
            if (!NetworkUtils.isConnected()) {
                ++mBindSwitchNetErrorCount;
                if (mBindSwitchNetErrorCount < BIND_SWITCH_NET_ERROR_COUNT_MAX) {
                    ByoneLogger.e(TAG, "网络不正常，延时2秒后在尝试添加绑定开关面板");
                    EvteNor.getHandler().postDelayed(mBindSwitchRunnable, 2000);
                } else {
                    ToastUtils.showLong(R.string.please_open_network);
                    ByoneLoader.stopLoading();
                    EvteNor.getHandler().removeCallbacks(mBindSwitchRunnable);
                }
                return;
            }
            // The user id falls back to 0 when none is stored.
            DeviceApi.bindSwitch(SearchDeviceActivity.this, mSearchDeviceBean.did, SPUtils.getInstance("user_info").getInt("user_id", 0), new ResultCallbackImpl<BaseBean>() {
                @Override
                public void onSuccess(BaseBean result) {
                    ByoneLoader.stopLoading();
                    ToastUtils.showShort(R.string.success);
                    Intent intent = new Intent(SearchDeviceActivity.this, DeviceMainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(String code) {
                    // Code "7" is handled like success: it stops the loading view and opens the
                    // main screen.
                    if (code.equals("7")) {//已存在设备毋需再绑定
                        ByoneLoader.stopLoading();
                        mIsAddBindSwitchSuccess = true;
                        ToastUtils.showShort(R.string.device_added);
                        Intent intent = new Intent(SearchDeviceActivity.this, DeviceMainActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // Each failed response adds one to the count; up to 29 failures are retried 1
                    // s apart. The 30th failure shows the failure toast for code "6" and the
                    // network toast for any other code.
                    ++mBindSwitchCount;
                    if (mBindSwitchCount < BIND_SWITCH_COUNT_MAX) {
                        EvteNor.getHandler().postDelayed(mBindSwitchRunnable, 1000);
                    } else {
                        ByoneLoader.stopLoading();
                        ToastUtils.showShort("6".equals(code) ? R.string.failure : R.string.please_open_network);
                    }
                }
            });
        }
    };
}
