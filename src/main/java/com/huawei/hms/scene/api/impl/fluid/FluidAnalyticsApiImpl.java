package com.huawei.hms.scene.api.impl.fluid;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsReporter;

import com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi;

public class FluidAnalyticsApiImpl extends IFluidAnalyticsApi.Stub {
    private final Context appContext;

    private final Context hostContext;

    private final String appId;

    FluidAnalyticsApiImpl(Context context, Context hostContext, Bundle param) {
        this.appContext = context;
        this.hostContext = hostContext;
        // A missing "appId" entry reads as empty. param must be non-null.
        this.appId = param.getString("appId", "");
    }

    @Override
    public void trackerInitialize() {
        // The backend is reported as "physics2d". An empty or absent app id is read from the app's
        // metadata instead, and a null host context falls back to the application context.
        if (appId != null && !appId.isEmpty()) {
            AnalyticsReporter.initializeAnalytics(appContext, hostContext == null ? appContext : hostContext,
                    "physics2d", appId);
        } else {
            AnalyticsReporter.initialize(appContext, hostContext == null ? appContext : hostContext,
                    "physics2d");
        }
    }

    @Override
    public void trackerApiCall(String apiName, int error, long startTime, long endTime) {
        AnalyticsReporter.reportApiCall(apiName, error, startTime, endTime);
    }

    @Override
    public void trackerReport() {
        AnalyticsReporter.flush();
    }
}
