// Stand-in for the outside analytics library's HiAnalyticsConf: its builder sets the collect URL
// of each event type.
package com.huawei.hianalytics.v2;

import android.content.Context;

import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public final class HiAnalyticsConf {
    private HiAnalyticsConf() {
    }

    public static class Builder {
        private final Map<Integer, String> urls = new HashMap<>();

        public Builder(Context context) {
        }

        public Builder setCollectURL(int type, String url) {
            urls.put(type, url);
            return this;
        }

        public void create() {
            for (Map.Entry<Integer, String> entry : urls.entrySet()) {
                HiAnalyticsManager.setCollectUrl(entry.getKey(), entry.getValue());
            }
        }
    }
}
