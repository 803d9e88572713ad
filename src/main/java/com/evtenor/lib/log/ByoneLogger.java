/*
 * Forwards tagged or untagged messages to the Logger library, gated by one level threshold. A
 * message is emitted only when LEVEL is at or below its own level, so with LEVEL at WARN (4), the
 * v, d and i calls are dropped while w and e are kept. Each formatter overload builds its string
 * with the default locale and then calls the plain overload.
 */
package com.evtenor.lib.log;

import com.orhanobut.logger.Logger;

import java.util.Locale;

public final class ByoneLogger {

    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    private static final int NOTHING = 6;

    /**
     * LEVEL is private and never reassigned here, so it stays at VERBOSE and every call passes its
     * check.
     */
    private static int LEVEL = VERBOSE;

    public static void v(String tag, String message) {
        if (LEVEL <= VERBOSE) {
            Logger.t(tag).v(message);
        }
    }

    public static void v(String tag, String formatter, Object... args) {
        // Formatting runs before the level check, so its cost is paid even for a dropped message,
        // and a format string that does not match its args throws here.
        v(tag, String.format(Locale.getDefault(), formatter, args));
    }

    public static void d(String tag, Object message) {
        if (LEVEL <= DEBUG) {
            Logger.t(tag).d(message);
        }
    }

    /**
     * Untagged, so it goes through Logger's own default tag instead of Logger.t.
     */
    public static void d(Object message) {
        if (LEVEL <= DEBUG) {
            Logger.d(message);
        }
    }

    /**
     * A call like d("tag", "text") with no extra args binds to d(String, Object), because Java
     * prefers a fixed-arity match over varargs.
     */
    public static void d(String tag, String formatter, Object... args) {
        d(tag, String.format(Locale.getDefault(), formatter, args));
    }

    public static void i(String tag, String message) {
        if (LEVEL <= INFO) {
            Logger.t(tag).i(message);
        }
    }

    public static void i(String tag, String formatter, Object... args) {
        i(tag, String.format(Locale.getDefault(), formatter, args));
    }

    public static void w(String tag, String message) {
        if (LEVEL <= WARN) {
            Logger.t(tag).w(message);
        }
    }

    public static void w(String tag, String formatter, Object... args) {
        w(tag, String.format(Locale.getDefault(), formatter, args));
    }

    public static void e(String tag, String message) {
        if (LEVEL <= ERROR) {
            Logger.t(tag).e(message);
        }
    }

    public static void e(String tag, String formatter, Object... args) {
        e(tag, String.format(Locale.getDefault(), formatter, args));
    }

    public static void json(String tag, String message) {
        // JSON output uses the WARN threshold, not DEBUG, so it is dropped whenever LEVEL is set
        // above WARN.
        if (LEVEL <= WARN) {
            Logger.t(tag).json(message);
        }
    }
}
