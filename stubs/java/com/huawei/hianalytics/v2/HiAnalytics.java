// Stand-in for the outside analytics library's HiAnalytics: queues events and reports them,
// through HiAnalyticsManager's in-memory state.
package com.huawei.hianalytics.v2;

import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.LinkedHashMap;

public final class HiAnalytics {
    private HiAnalytics() {
    }

    public static void onEvent(int type, String eventId, LinkedHashMap<String, String> params) {
        HiAnalyticsManager.onEvent(type, eventId, params);
    }

    public static void onReport() {
        HiAnalyticsManager.onReport();
    }
}
