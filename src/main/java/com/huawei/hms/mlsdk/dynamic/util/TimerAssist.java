/*
 * Process-wide throttle: isLock reports true for 3000 ms after the last call that returned false,
 * and each false result starts a new window.
 */
package com.huawei.hms.mlsdk.dynamic.util;

import android.os.SystemClock;

import lib.platform.ml.base.core.util.HmsLogger;

public class TimerAssist {
    private static final long DIFF_DETECT_TIME = 3000L;
    private static final String TAG = "TimerAssist";
    /**
     * Starting at -1 makes the first call return false unless elapsedRealtime is still below 2999.
     */
    private long start = -1;

    private TimerAssist() {
    }

    private static final class Holder {
        private static final TimerAssist INSTANCE = new TimerAssist();
    }

    public static TimerAssist getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized boolean isLock() {
        long diffTime = SystemClock.elapsedRealtime() - this.start;
        boolean isLock = diffTime < DIFF_DETECT_TIME;
        if (isLock) {
            return true;
        }
        this.start = SystemClock.elapsedRealtime();
        HmsLogger.info(TAG, "unlock time = " + this.start);
        return false;
    }
}
