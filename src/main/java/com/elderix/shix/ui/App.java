package com.elderix.shix.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.elderix.shix.base.AddBaseUrlInterceptor;
import com.elderix.shix.bean.Bell2ForegroundBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.receiver.NetworkBroadReceiver;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.UrlManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Application: sets up the lib configuration, tracks whether the app is in the foreground and
 * listens for Wi-Fi changes. P2P is started later by DeviceMainActivity.
 */
public class App extends Application {

    public final String TAG = getClass().getSimpleName();

    /**
     * Launch status handed in by SplashActivity.
     */
    private static int sStatusCurrent = 0;

    /**
     * Number of started activities; 0 means the app is in the background.
     */
    private int mStartedActivityCount = 0;

    public static void setStatusCurrent(int status) {
        sStatusCurrent = status;
    }

    /**
     * The lib is configured as soon as the context is attached: the push receivers read its strings
     * in their static initialisers, and a host may create manifest receivers before onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        EvteNor.init(this)
                .withApiHost(System.getProperty("shix.api.host", UrlManager.BASE_URL_RELEASE))
                .withInterceptor(new AddBaseUrlInterceptor())
                .configure();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        registerNetworkReceiver();
    }

    /**
     * NetworkBroadReceiver handles the Wi-Fi state and network state actions.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(new NetworkBroadReceiver(), filter);
    }

    /**
     * Sets Constants.APP_ON_FOREGROUND and posts a Bell2ForegroundBean only when the state changes.
     */
    private void setForeground(boolean isForeground) {
        if (Constants.APP_ON_FOREGROUND == isForeground) {
            return;
        }
        Constants.APP_ON_FOREGROUND = isForeground;
        ByoneLogger.e(TAG, "APP_ON_FOREGROUND = " + isForeground);

        Bell2ForegroundBean bean = new Bell2ForegroundBean();
        bean.isForeground = isForeground;
        EventBus.getDefault().post(bean);
    }

    private final ActivityLifecycleCallbacks mLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ++mStartedActivityCount;
            if (mStartedActivityCount == 1) {
                setForeground(true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            --mStartedActivityCount;
            if (mStartedActivityCount <= 0) {
                mStartedActivityCount = 0;
                setForeground(false);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
