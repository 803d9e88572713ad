/*
 * Shows the saved Wi-Fi name and password as a QR code for the new device to read, then searches
 * for that device for about two minutes. initData builds the JSON that initView draws, and
 * initView also starts the countdown and the search. Each countdown tick updates the seconds in
 * the title bar and restarts the search. A found device that matches Constants.ADD_DEVICE_DID and
 * is not yet in Constants.DEVICE_LIST leads to SearchDeviceActivity. If the countdown ends first,
 * Bell2WifiDescActivity opens instead, and in both cases the search stops and this screen
 * finishes.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.SearchDeviceActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.p2p.EvtenorBellP2P;
import com.p2p.bean.SearchDeviceBean;
import com.p2p.callback.ISearchDeviceListener;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.util.qrcode.QRCodeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 配网扫码
 */
public class Bell2DeviceQrCodeActivity extends BaseActivity implements View.OnClickListener, TitleBar.ITitleBarClickListener,
                                                                       ISearchDeviceListener {
    @BindView(R.id.tb_device_scan)
    TitleBar mTitleBar;
    @BindView(R.id.img_device_scan)
    ImageView mImgQrCode;

    private final int WAIT_TIME = 120; //等待搜索结果的时间,单位：s

    private String mJson; //json格式的wifi配置信息
    private Bitmap mQrCodeBitmap;
    private String mWifiName;
    private String mWifiPwd;
    private Disposable mDisposable;

    @Override
    public Object setLayout() {
        return R.layout.activity_device_scan;
    }

    @Override
    protected void initData() {
        // The Wi-Fi target read from "app_config" becomes a JSON object with the keys ssid and
        // password, for example {"ssid":"Home","password":"abc"}. The key order follows the
        // HashMap.
        mWifiName = SPUtils.getInstance("app_config").getString(
                "wifi_target_name");
        mWifiPwd = SPUtils.getInstance("app_config").getString(
                "wifi_target_pwd");
        Map<String, String> map = new HashMap<>();
        map.put("ssid", mWifiName);
        map.put("password", mWifiPwd);
        mJson = GsonUtils.toJson(map);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        //生成二维码并展示
        mQrCodeBitmap = QRCodeUtil.createQRCodeBitmap(mJson,
                                                      ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40));
        // The bitmap side is the screen width minus 40 dp, for example 1080 px minus 120 px at 3x
        // density, which gives 960 px.
        mImgQrCode.setImageBitmap(mQrCodeBitmap);

        //开始2分钟的搜索倒计时
        startCountDown(WAIT_TIME);
        // The search starts at once. The first countdown tick, two seconds later, starts it again.
        EvtenorBellP2P.getInstance().startSearchDevice(this, this);
        // The brightness applies to this window only, on a scale from 0.0 to 1.0.
        setAppBrightness(0.6f);
    }

    /**
     * 设置屏幕亮度,改变亮度需要以下步骤
     * 1.改变亮度之前需要获取window
     * 2.获取到window的布局属性——LayoutParams
     * 3.改变LayoutParams的亮度值(屏幕最亮值为1.0,屏幕最暗值为0.0,0~1之间可调节),然后赋值给window
     */
    public void setAppBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }


    @Override
    public void onSearchResult(SearchDeviceBean bean) {
        if (bean == null) {
            return;
        }
        ByoneLogger.e(TAG, bean.toString());
        // TextUtils.isEmpty treats both null and "" as empty, so a skipped or cleared DID accepts
        // any device. Otherwise the DID must match, ignoring case.
        if (TextUtils.isEmpty(Constants.ADD_DEVICE_DID) ||
            bean.did.equalsIgnoreCase(Constants.ADD_DEVICE_DID)) {
            // A device already in DEVICE_LIST is ignored, and the search keeps running. This
            // comparison is case sensitive, unlike the one above.
            for (DeviceRecords device : Constants.DEVICE_LIST) {
                if (device.getDid()
                          .equals(bean.did)) {
                    return;
                }
            }
            // The shared DID is cleared and the search is stopped before moving on, so no target
            // is left pending for the next screen.
            Constants.ADD_DEVICE_DID = null; //清空缓存的设备did
            EvtenorBellP2P.getInstance()
                        .stopSearchDevice();
            startActivity(new Intent(this, SearchDeviceActivity.class));
            finish();
        }
    }

    public void startCountDown(int time) {
        if (mTitleBar != null) {
            mTitleBar.mTxtRight.setText(String.format(Locale.getDefault(), "%d s", WAIT_TIME));
        }
        // Any earlier countdown is disposed, so only one timer drives the title and the search.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // intervalRange(1, time, 2, 1, SECONDS) emits the values 1 to time, the first after 2 s
        // and then one per second. With time 120, the title shows 119 s down to 0 s, and
        // completion comes about 121 s after the start.
        mDisposable = Flowable.intervalRange(1, time, 2, 1, TimeUnit.SECONDS)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribeOn(Schedulers.io())
                              .doOnNext(new Consumer<Long>() {
                                  @Override
                                  public void accept(Long aLong) throws Exception {
                                      if (mTitleBar != null) {
                                          mTitleBar.mTxtRight.setText(String.format(
                                                  Locale.getDefault(), "%d s",
                                                  (WAIT_TIME - aLong)));
                                      }
                                      // Each tick calls startSearchDevice again, so the search is
                                      // renewed every second for the whole wait.
                                      EvtenorBellP2P.getInstance()
                                                  .startSearchDevice(
                                                          Bell2DeviceQrCodeActivity.this,
                                                          Bell2DeviceQrCodeActivity.this);
                                  }
                              })
                              .doOnComplete(new Action() {
                                  @Override
                                  public void run() {
                                      // Reaching the end without a match stops the search and
                                      // sends the user to Bell2WifiDescActivity. Disposing
                                      // earlier, in onPause when finishing or in onDestroy, keeps
                                      // this from running.
                                      EvtenorBellP2P.getInstance()
                                                  .stopSearchDevice();
                                      startActivity(
                                              new Intent(Bell2DeviceQrCodeActivity.this,
                                                         Bell2WifiDescActivity.class));
                                      finish();
                                  }
                              })
                              .subscribe();
    }

    @Override
    public void onSearchStart() {

    }

    @Override
    public void onSearchStop() {

    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        startActivity(new Intent(this, DeviceMainActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A screen that is leaving stops its ticks and its search here, before the next screen
        // starts a search of its own.
        if (isFinishing()) {
            if (mDisposable != null)
                mDisposable.dispose();
            EvtenorBellP2P.getInstance()
                        .stopSearchDevice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This also covers a destroy for which onPause saw isFinishing as false. RxJava disposal
        // is idempotent, so disposing a second time is harmless.
        if (mDisposable != null)
            mDisposable.dispose();
    }

}
