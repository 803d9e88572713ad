/*
 * Holds app-wide settings in one static map behind a lazily created singleton. The constructor
 * seeds the map with a not-ready flag, the main-thread Handler and a shared StringBuilder. The
 * chained with... methods add entries or run setup, and configure() marks the map ready and sets
 * up logging, utilities and toast style. getConfiguration() throws until configure() has run, so
 * configure() must end the chain.
 */
package com.evtenor.lib.app;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.evtenor.lib.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

public class Configurator {

    private static final HashMap<Object, Object> BYONE_CONFIGS = new HashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();
    private static final StringBuilder STRING_BUILDER = new StringBuilder();




    private Configurator() {
        BYONE_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
        BYONE_CONFIGS.put(ConfigKeys.HANDLER, HANDLER);
        BYONE_CONFIGS.put(ConfigKeys.STRING_BUILDER, STRING_BUILDER);
    }

    /**
     * Nested holder delays building the singleton until getInstance() first runs, and class
     * initialisation builds it once.
     */
    private static class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns the live map itself, and reads made through it skip the ready check.
     */
    public final HashMap<Object, Object> getByOneConfigs() {
        return BYONE_CONFIGS;
    }

    public final void configure() {
        BYONE_CONFIGS.put(ConfigKeys.CONFIG_READY, true);

        //初始化Logger
        Logger.addLogAdapter(new AndroidLogAdapter());

        // 初始化工具类
        Utils.init(EvteNor.getApplicationContext());

        // 设置吐司的样式
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.toast_bg).setTextColor(Color.WHITE).setGravity(Gravity.CENTER, 0, 0);
    }

    public final Configurator withApiHost(String host) {
        BYONE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    /**
     * Appends to the shared list and stores it again under INTERCEPTORS, so that entry holds every
     * interceptor added so far, in call order.
     */
    public final Configurator withInterceptor(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
        BYONE_CONFIGS.put(ConfigKeys.INTERCEPTORS, INTERCEPTORS);
        return this;
    }

    public final Configurator withNetworkInterceptor(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
        BYONE_CONFIGS.put(ConfigKeys.INTERCEPTORS, INTERCEPTORS);
        return this;
    }

    public final Configurator withInterceptors(ArrayList<Interceptor> interceptors) {
        INTERCEPTORS.addAll(interceptors);
        BYONE_CONFIGS.put(ConfigKeys.INTERCEPTORS, INTERCEPTORS);
        return this;
    }

    public final Configurator withActivity(Activity activity) {
        BYONE_CONFIGS.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    public final Configurator withBugly(Application application, String appID, boolean isDebug) {
        CrashReport.initCrashReport(application, appID, isDebug);
        return this;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getConfiguration(Object key) {
        checkConfiguration();
        return (T) BYONE_CONFIGS.get(key);
    }

    private void checkConfiguration() {
        // The constructor stored CONFIG_READY, so this unboxing finds true or false unless the
        // entry was removed through the live map.
        final boolean isReady = (boolean) BYONE_CONFIGS.get(ConfigKeys.CONFIG_READY);
        if (!isReady) {
            throw new RuntimeException("Configuration is not ready,call configure");
        }
    }


}
