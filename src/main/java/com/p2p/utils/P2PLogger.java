/*
 * Wrapper over android.util.Log that drops messages below a static threshold. Each level has a
 * plain overload and a format overload, which builds the text with String.format in the default
 * locale and then goes through the same check.
 */
package com.p2p.utils;

import android.util.Log;

import java.util.Locale;

/**
 * 日志记录器
 */
public class P2PLogger {

    /** 日志级别 1 数字越小，记录级别越低  */
    private static int LEVEL = 1;

    /**
     * Levels rise from VERBOSE at 1 to NOTHING at 6, and a call logs only when LEVEL is at most
     * its own level. With LEVEL at 1 every level logs; at 6 none does.
     */
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    private static final int NOTHING = 6;

    public static void v(String tag, String msg) {
        if (LEVEL <= VERBOSE) Log.v(tag, msg);
    }

    /**
     * Formatting happens before the level test in v(tag, msg); a specifier without a matching
     * argument throws an IllegalFormatException here.
     */
    public static void v(String tag , String format , Object ... args){
        v(tag , String.format(Locale.getDefault() , format , args));
    }

    public static void d(String tag, String msg){
        if (LEVEL <= DEBUG) Log.d(tag, msg);
    }

    public static void d(String tag , String format , Object ... args){
        d(tag , String.format(Locale.getDefault() , format , args));
    }

    public static void i(String tag, String msg) {
        if (LEVEL <= INFO) Log.i(tag, msg);
    }

    public static void i(String tag , String format , Object ... args){
        i(tag , String.format(Locale.getDefault() , format , args));
    }

    public static void w(String tag, String msg) {
        if (LEVEL <= WARN) Log.w(tag, msg);
    }

    public static void w(String tag , String format , Object ... args){
        w(tag , String.format(Locale.getDefault() , format , args));
    }

    public static void e(String tag, String msg) {
        if (LEVEL <= ERROR) Log.e(tag, msg);
    }

    public static void e(String tag , String format , Object ... args){
        e(tag , String.format(Locale.getDefault() , format , args));
    }

}
