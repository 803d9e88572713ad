/*
 * Decides where the app goes at launch. Each onResume either starts a delayed permission flow (API
 * 23 and up) or goes straight to loading devices. The permission flow may first stop on a
 * location-service dialog, then requests runtime permissions and loads devices once they are
 * granted. Loading fills Constants.DEVICE_LIST from the database unless it already has entries. A
 * one-second delayed routing step then opens the guide, login, hotspot search or device main
 * screen and finishes this activity.
 */
package com.elderix.shix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.base.ConnectUtil;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.banner.GuidePagesActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.user.LoginNewActivity;
import com.elderix.shix.util.PermissionHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.dialog.OneBtnDialog;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

/**
 *闪屏页面
 */
public class SplashActivity extends BaseActivity{
    /**
     * Log tag taken from the runtime class's simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Bound through SplashActivity_ViewBinding by the id txt_current_version.
     */
    @BindView(R.id.txt_current_version)
    TextView mTxtVersion;

    /**
     * Permission-denied prompt, built on first use by dialogHint and reused after that.
     */
    private OneBtnDialog mDialog;
    /**
     * Location-service prompt, created once by setLocationEnable and shown again on later checks.
     */
    private TwoBtnDialog mLocationDialog;
    /**
     * Becomes true on the first queryAllDevice call. onResume and both permission callbacks can
     * call that method again, and this flag makes the load-and-route step run once per instance.
     */
    private boolean mDeviceQueryStarted;

    @Override
    public Object setLayout(){
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Runs before super.onCreate, so the value is set ahead of anything the base onCreate
        // starts.
        App.setStatusCurrent(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(){
        // Only logs the launching intent's data string and extras and does not change the flow.
        if(getIntent() != null){
            ByoneLogger.e(TAG,"getDataString： %s",getIntent().getDataString());
            Bundle extras = getIntent().getExtras();
            if(extras != null){
                ByoneLogger.e(TAG,"data： %s",extras.toString());
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState){

        // Prefixes the version name with V, so a version name of 1.2.3 is shown as V1.2.3.
        mTxtVersion.setText(String.format(Locale.getDefault(), "V%s", AppUtils.getAppVersionName()));
    }

    @Override
    protected void onResume(){
        super.onResume();
        ByoneLogger.e(TAG,"onResume");

        // From API 23 permissions must be granted at runtime, so the device load waits for
        // permissionRequest's grant callback. The one-second delay repeats after every resume,
        // including a return from a settings screen. Below API 23 the load starts at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            EvteNor.getHandler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    //添加权限申请处理
                    permissionRequest();
                }
            },1000);
        }else{
            queryAllDevice();
        }
    }

    public void queryAllDevice(){
        // The first call wins. Later calls do nothing on this instance, even while the database
        // read is still pending.
        if(mDeviceQueryStarted){
            return;
        }
        mDeviceQueryStarted = true;
        // A list already filled earlier in this process is reused and the database read is
        // skipped.
        if(!Constants.DEVICE_LIST.isEmpty()){
            handleSplashPage();
            return;
        }
        // The result replaces the shared list rather than being appended, and IS_CHANGE_DEVICE
        // marks the change. An empty result still routes onward.
        DeviceRecordsDBHelper.queryBell2AllDevice().subscribe(new Consumer<List<DeviceRecords>>(){
            @Override
            public void accept(List<DeviceRecords> records) throws Exception{
                Constants.DEVICE_LIST.clear();
                Constants.DEVICE_LIST.addAll(records);
                Constants.IS_CHANGE_DEVICE = true;
                handleSplashPage();
            }
        });
    }

    private void handleSplashPage(){
        // Waits one more second, so the splash stays up at least that long after the list is
        // ready.
        EvteNor.getHandler().postDelayed(new Runnable(){
            @Override
            public void run(){
                boolean login = SPUtils.getInstance("user_info").getBoolean("is_login",false);
                long loginTime = SPUtils.getInstance("user_info").getLong("login_time",0);
                // A login time of 0, which is also the default when none is stored, overrides a
                // stored is_login of true and writes false back. For example, is_login=true with
                // no login_time sends the user to the login screen.
                if(loginTime == 0){
                    SPUtils.getInstance("user_info").put("is_login",false);
                    login = false;
                }

                // The guide flag defaults to true, so a first run with no stored app_config value
                // goes to the guide before the login check is applied.
                boolean isShowIntro = SPUtils.getInstance("app_config").getBoolean("is_show_already_guide",true);
                if(isShowIntro){
                    startActivity(new Intent(SplashActivity.this,GuidePagesActivity.class));
                    finish();
                    return;
                }
                if(!login){
                    startActivity(new Intent(SplashActivity.this,LoginNewActivity.class));
                    finish();
                    return;
                }
                // Only a logged-in user reaches this point. If the current Wi-Fi is the device's
                // hotspot, IS_HOST_POT is set and the search-and-add screen opens; otherwise the
                // device main screen opens.
                if(ConnectUtil.isDeviceWifi()){
                    Constants.IS_HOST_POT = true;
                    //wifi连接的是设备热点
                    startActivity(new Intent(SplashActivity.this,SearchAutoAddActivity.class));
                }else{
                    startActivity(new Intent(SplashActivity.this,DeviceMainActivity.class));
                }
                // All three branches finish the splash, so back does not return to it.
                finish();
            }
        },1000);
    }


    /**
     * 申请定位、麦克风和相机权限
     */
    private void permissionRequest(){

        // Returns early while the location-service dialog is pending; that dialog's left button
        // calls this method again.
        if (!setLocationEnable()) return;

        (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1
                ? AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.MICROPHONE, Permission.Group.CAMERA)
                : AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.LOCATION, Permission.Group.MICROPHONE, Permission.Group.CAMERA))
                .rationale(new Rationale<List<String>>() {
            // Below API 27 only the microphone and camera groups are requested; from API 27
            // location is added. After an earlier denial the rationale step re-requests at once
            // without showing anything.
            @Override
            public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                ByoneLogger.e("permissionRequest","showRationale，拒绝后再次请求权限");
                executor.execute();
            }
        })
                .onGranted(new Action<List<String>>(){
                    @Override
                    public void onAction(List<String> permissions){
                        queryAllDevice();
                    }
                })
                .onDenied(new Action<List<String>>(){
                    @Override
                    public void onAction(List<String> permissions){
                        // The denied names are checked again against the actual permission state.
                        // If the check reports them held, the flow continues as if granted. A null
                        // or empty list goes straight to the hint dialog.
                        if(permissions != null && permissions.size() > 0){

                            // Sized to the list, so toArray fills this array instead of allocating
                            // a new one.
                            String[] permissionArr = new String[permissions.size()];
                            boolean hasPermission = AndPermission.hasPermissions(SplashActivity.this, permissions.toArray(permissionArr));
                            if(hasPermission){
                                ByoneLogger.e("onDenied","走到权限被拒绝的回调，再次判断权限已经拥有了");
                                queryAllDevice();
                                return;
                            }
                        }
                        dialogHint();
                    }
                }).start();
    }

    private void dialogHint(){
        // Its button dismisses it and runs permissionRequest again, so the user can retry any
        // number of times. Outside taps do not close it but back does, and the splash then waits
        // for the next onResume.
        if(mDialog == null){
            mDialog = new OneBtnDialog(this);
            mDialog.setMessage(EvteNor.getString(R.string.accent))
                    .setBtnName(EvteNor.getString(R.string.confirm))
                    .setTouchOutClose(false)
                    .setClickBackClose(true)
                    .setClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v){
                            mDialog.dismiss();
                            permissionRequest();
                        }
                    });
        }
        mDialog.show();
    }

    /**
     * 检查定位服务是否开启，未开启时弹出提示
     */
    private boolean setLocationEnable(){

        // location_permission_wifi defaults to true. Once a path below stores false, this method
        // returns true on every later call.
        boolean firstLocation = SPUtils.getInstance("app_config").getBoolean("location_permission_wifi",true);
        // The check applies only on API 28 and up; older versions go straight to the permission
        // request.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                firstLocation){
            // Location services are already on, so the flag is cleared and the request proceeds
            // without a dialog.
            if(PermissionHelper.isLocationEnable()){
                SPUtils.getInstance("app_config").put("location_permission_wifi",false);
                return true;
            }
            // An existing dialog is shown again instead of being rebuilt, and the caller still
            // stops early.
            if(mLocationDialog != null){
                mLocationDialog.show();
                return false;
            }
            mLocationDialog = TwoBtnDialog.create(this,EvteNor.getString(R.string.location_wifi_hint),
                    new TwoBtnDialog.SimpleClickListener(){
                        @Override
                        public void onLeftBtnClick(View v){
                            // Left button clears the flag and retries, so the retry passes this
                            // check and reaches the permission request.
                            SPUtils.getInstance("app_config").put("location_permission_wifi",false);
                            permissionRequest();
                        }

                        @Override
                        public void onRightBtnClick(View v){
                            // Right button clears the flag and hands off to
                            // PermissionHelper.setLocationEnable. The next onResume then passes
                            // this check.
                            SPUtils.getInstance("app_config").put("location_permission_wifi",false);
                            PermissionHelper.setLocationEnable(SplashActivity.this);
                        }
                    });
            // Neither outside taps nor back close it, so the user must choose one of the two
            // buttons.
            mLocationDialog.setTouchOutClose(false);
            mLocationDialog.mTxtMessage.setGravity(Gravity.START);
            mLocationDialog.setClickBackClose(false);
            mLocationDialog.show();
            return false;
        }
        return true;
    }
}
