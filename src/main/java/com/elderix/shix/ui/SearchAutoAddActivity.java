/*
 * Runs one LAN search through EvtenorBellP2P, registering itself as the listener, and turns the
 * first suitable result into a stored device record. Two flags steer the flow. mIsSearching blocks
 * overlapping searches. Once mIsAdding is set, it drops later results and stops refreshSearch and
 * onSearchStop from restarting or stopping the spinner. Work triggered by search callbacks is
 * posted with runOnUiThread. Finding a device that is already listed, a successful insert and a
 * duplicate insert all end in goMain, which opens the main screen and finishes this one.
 */
package com.elderix.shix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.databinding.ActivitySearchAutoAddDeviceBinding;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.SearchDeviceBean;
import com.p2p.callback.ISearchDeviceListener;

import io.reactivex.functions.Consumer;

/**
 * The phone is on a device hotspot: searches the LAN for the camera, adds the first new one with
 * the default password and goes to the main screen, which then offers to send the home Wi-Fi.
 */
public class SearchAutoAddActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, ISearchDeviceListener {

    private ActivitySearchAutoAddDeviceBinding mViewBinding;

    /**
     * Read once in initData from the user_info preferences, or "" when no name is saved; it is
     * stored as the new record's user.
     */
    private String mUserAccount;
    // 已找到并开始添加的设备
    private boolean mIsAdding = false;
    /**
     * Set by refreshSearch and cleared in onSearchStop, so a tap while a search is running is
     * ignored.
     */
    private boolean mIsSearching = false;

    @Override
    public Object setLayout() {
        // Inflated only on the first call, so repeated calls return the same root view and every
        // method works on one binding.
        if (mViewBinding == null) {
            mViewBinding = ActivitySearchAutoAddDeviceBinding.inflate(getLayoutInflater());
        }
        return mViewBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Also opened by NetworkBroadReceiver, which does not set the flag itself.
        Constants.IS_HOST_POT = true;
        mUserAccount = SPUtils.getInstance("user_info").getString("user_name", "");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tbSearchAuto.setClickListener(this);
        // Searching starts as soon as the screen is built, without a tap.
        refreshSearch();
    }

    @Override
    protected void initListener() {
        mViewBinding.imgSearchDevice.setOnClickListener(v -> refreshSearch());
    }

    /**
     * Highlights the current step: searching, or adding once a device is found.
     */
    private void showStep(boolean isAdding) {
        // When isAdding is true the add hint takes the theme colour and the search hint is dimmed;
        // false swaps them. The Wi-Fi hint stays dimmed in both cases.
        mViewBinding.txtHintSearchDevice.setTextColor(EvteNor.getColor(isAdding ? R.color.text_black_3d : R.color.app_theme_color));
        mViewBinding.txtHintDeviceAdd.setTextColor(EvteNor.getColor(isAdding ? R.color.app_theme_color : R.color.text_black_3d));
        mViewBinding.txtHintSetWifi.setTextColor(EvteNor.getColor(R.color.text_black_3d));
    }

    private void startSearchAnim() {
        // Turns 3,600,000 degrees over 8,000,000 ms, which is 10,000 turns at 800 ms each,
        // linearly around the image centre, and repeats without end.
        RotateAnimation animation = new RotateAnimation(0.0f, (float) (360 * 10000.0), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(1000 * 8000);
        animation.setRepeatCount(Animation.INFINITE);
        mViewBinding.imgSearchDevice.startAnimation(animation);
    }

    private void stopSearchAnim() {
        mViewBinding.imgSearchDevice.clearAnimation();
    }

    @Override
    public void onSearchStart() {
        ByoneLogger.e(TAG, "onSearchStart**************************");
        // Posted, like the other search callbacks, so the view is only touched on the main thread.
        runOnUiThread(this::startSearchAnim);
    }

    /**
     * Takes the first camera found. Switches and T10 models are left to the add-device screens,
     * as SearchDeviceActivity does. A camera already in the list is not added again; the main
     * screen still gets its did so it offers to send the home Wi-Fi.
     */
    @Override
    public void onSearchResult(SearchDeviceBean deviceBean) {
        // Null results are dropped, and so is every result after the first one accepted.
        if (mIsAdding || deviceBean == null) {
            return;
        }
        if (BellHelper.isT10(deviceBean.did) || "192.168.4.1".equals(deviceBean.ip)) {
            return;
        }
        // Set before the list check and before the post, so results that arrive before the posted
        // runnable runs are already dropped.
        mIsAdding = true;
        boolean isAdded = false;
        // Exact, case-sensitive comparison of dids against the in-memory device list.
        for (DeviceRecords deviceRecords : Constants.DEVICE_LIST) {
            if (deviceRecords.getDid().equals(deviceBean.did)) {
                isAdded = true;
                break;
            }
        }
        // Effectively final copy so the lambda below can read the outcome of the loop.
        final boolean isAddedAlready = isAdded;
        runOnUiThread(() -> {
            // The activity may be finishing by the time this runs; in that case nothing is added
            // and no navigation happens.
            if (isDestroying()) {
                return;
            }
            if (isAddedAlready) {
                ToastUtils.showShort(R.string.added_already);
                Constants.ADD_DEVICE_DID = deviceBean.did;
                goMain();
                return;
            }
            // The spinner keeps turning while adding, because onSearchStop skips stopSearchAnim
            // once mIsAdding is set.
            showStep(true);
            handlerAddDevice(deviceBean.did, deviceBean.name, mUserAccount, "123456");
        });
    }

    /**
     * Nothing new found: the search image and the title-bar right button start another search.
     */
    @Override
    public void onSearchStop() {
        runOnUiThread(() -> {
            mIsSearching = false;
            // While a device is being added, the spinner is left running.
            if (isDestroying() || mIsAdding) {
                return;
            }
            stopSearchAnim();
        });
    }

    private void refreshSearch() {
        // A tap or title-bar press during a search, or after a device was found, does nothing.
        if (mIsSearching || mIsAdding) {
            return;
        }
        mIsSearching = true;
        showStep(false);
        // This activity is both the context and the ISearchDeviceListener that receives
        // onSearchStart, onSearchResult and onSearchStop.
        EvtenorBellP2P.getInstance().startSearchDevice(this, this);
    }

    /**
     * Same record and flags as SearchDeviceActivity.handlerAddDevice.
     */
    private void handlerAddDevice(String did, String name, String user, String pwd) {
        Constants.IS_CHANGE_DEVICE = true;
        DeviceRecords deviceRecords = new DeviceRecords();
        deviceRecords.setDid(did);
        deviceRecords.setUser(user);
        deviceRecords.setPassword(pwd);
        deviceRecords.setName(name);
        // insert emits false for a did that is already stored. The record is then not added to
        // DEVICE_LIST and ADD_DEVICE_DID is left unchanged, but the screen still moves to the main
        // screen.
        DeviceRecordsDBHelper.insert(deviceRecords).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        if (isSuccess) {
                            Constants.IS_CHANGE_DEVICE = true;
                            Constants.ADD_DEVICE_DID = deviceRecords.getDid();
                            // Safe on the main thread because insert delivers on
                            // AndroidSchedulers.mainThread().
                            Constants.DEVICE_LIST.add(deviceRecords);
                        }
                        goMain();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Resets the flow so another search can be started; the spinner stops only
                        // if no search is still running.
                        ToastUtils.showShort(R.string.failure);
                        mIsAdding = false;
                        showStep(false);
                        if (!mIsSearching) {
                            stopSearchAnim();
                        }
                    }
                });
    }

    private void goMain() {
        // Finishing here ends up in onDestroy, which stops the spinner and the library search.
        startActivity(new Intent(this, DeviceMainActivity.class));
        finish();
    }

    /**
     * Leaving without adding clears IS_HOST_POT, as in SearchDeviceActivity.
     */
    private void leave() {
        Constants.IS_HOST_POT = false;
        goMain();
    }

    @Override
    public void leftTitleBarClick() {
        leave();
    }

    @Override
    public void rightTitleBarClick() {
        refreshSearch();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    @Override
    public void onDestroy() {
        stopSearchAnim();
        // Stops the search started in refreshSearch on every way out of this screen, including
        // finish after a device was added.
        EvtenorBellP2P.getInstance().stopSearchDevice();
        super.onDestroy();
    }
}
