// Stand-in for the ML kit's HianalyticsLogProvider: times API calls and named timers and sends
// each as a maintenance event (type 1) to the analytics stand-in. Logging is forbidden while the
// analytics library has no collect URL for that type, as nothing could send the record.
package com.huawei.hms.mlkit.common.ha;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HianalyticsLogProvider {
    private static final int MAINTENANCE_EVENT = 1;
    private static final HianalyticsLogProvider INSTANCE = new HianalyticsLogProvider();

    private final Map<String, Long> timers = new ConcurrentHashMap<>();

    private HianalyticsLogProvider() {
    }

    public static HianalyticsLogProvider getInstance() {
        return INSTANCE;
    }

    public boolean sdkForbiddenHiLog(Context context) {
        String url = HiAnalyticsManager.getCollectUrl(MAINTENANCE_EVENT);
        return url == null || url.isEmpty();
    }

    public HianalyticsLog logBegin(Context context, Bundle appInfo) {
        return new HianalyticsLog(appInfo, SystemClock.elapsedRealtime());
    }

    public void logEnd(HianalyticsLog log) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (log.appInfo != null) {
            for (String key : log.appInfo.keySet()) {
                params.put(key, String.valueOf(log.appInfo.get(key)));
            }
        }
        params.put("moduleName", log.moduleName);
        params.put("apiName", log.apiName);
        params.put("apkVersion", log.apkVersion);
        params.put("costTime", String.valueOf(SystemClock.elapsedRealtime() - log.startTime));
        HiAnalyticsManager.onEvent(MAINTENANCE_EVENT, log.apiName, params);
    }

    public void initTimer(String key) {
        timers.put(key, SystemClock.elapsedRealtime());
    }

    /** Sends the time since initTimer(key) and drops the timer; nothing when none was started. */
    public void reportAndCancelTimer(String key) {
        Long start = timers.remove(key);
        if (start == null) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("timer", key);
        params.put("costTime", String.valueOf(SystemClock.elapsedRealtime() - start));
        HiAnalyticsManager.onEvent(MAINTENANCE_EVENT, key, params);
    }
}
