/*
 * Each method forwards its tag and message unchanged to the matching android.util.Log level, and
 * the three-argument error also logs the throwable's stack trace; no filtering or formatting
 * happens here.
 */
package lib.platform.ml.base.core.util;

import android.util.Log;

/**
 * Static (tag, message) logging onto android.util.Log.
 */
public final class HmsLogger {
    private HmsLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
