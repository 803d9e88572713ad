package com.evtenor.lib.app;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.core.content.ContextCompat;

/**
 * Global entry of the library: init() stores the application context and returns the Configurator;
 * the getters read the configured values.
 */
public final class EvteNor {

    public static Configurator init(Context context) {
        Configurator.getInstance().getByOneConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context instanceof Application
                        ? (Application) context : (Application) context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return Configurator.getInstance().getConfiguration(key);
    }

    public static Application getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }

    public static Handler getHandler() {
        return getConfiguration(ConfigKeys.HANDLER);
    }

    /**
     * The builder is shared, so it is emptied before it is handed out.
     */
    public static StringBuilder getStringBuilder() {
        final StringBuilder builder = getConfiguration(ConfigKeys.STRING_BUILDER);
        builder.setLength(0);
        return builder;
    }

    public static String getString(int resId) {
        return getApplicationContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getApplicationContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getApplicationContext(), resId);
    }
}
