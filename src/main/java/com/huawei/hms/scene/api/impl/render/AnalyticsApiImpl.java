/*
 * Analytics API that forwards API-call records and flush requests to AnalyticsReporter and picks
 * how to initialize it from the options Bundle read once in the constructor.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsReporter;

import com.huawei.hms.scene.api.render.IAnalyticsApi;

public class AnalyticsApiImpl extends IAnalyticsApi.Stub {
    private final Context context;

    private final Context hostContext;

    private final String appId;

    private final String renderBackend;

    AnalyticsApiImpl(Context context, Context hostContext, Bundle options) {
        this.context = context;
        this.hostContext = hostContext;
        // Bundle.getString with a default yields the empty string when appId is absent or null,
        // which sends initialize down the path without an app id; options itself must be non-null.
        this.appId = options.getString("appId", "");
        this.renderBackend = options.getBoolean("useVulkan", false) ? "Vulkan" : "GLES";
    }

    @Override
    public void apiCall(String apiAlias, int type, long startTimestamp, long endTimestamp) {
        AnalyticsReporter.reportApiCall(apiAlias, type, startTimestamp, endTimestamp);
    }

    @Override
    public void initialize() {
        if (appId == null || appId.isEmpty()) {
            // With no host context the app context is passed twice. Example: no appId, useVulkan
            // true and a null hostContext give initialize(context, context, "Vulkan").
            AnalyticsReporter.initialize(context, hostContext != null ? hostContext : context, renderBackend);
        } else {
            AnalyticsReporter.initializeAnalytics(context, hostContext != null ? hostContext : context, renderBackend,
                    appId);
        }
    }

    @Override
    public void report() {
        AnalyticsReporter.flush();
    }
}
