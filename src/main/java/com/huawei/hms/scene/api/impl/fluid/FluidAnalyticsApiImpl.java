package com.huawei.hms.scene.api.impl.fluid;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi;

import lib.scene.common.core.analytics.AnalyticsTracker;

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
        // An empty or absent app id falls back to the "physics2d" tag, and a null host context
        // falls back to the application context.
        if (appId != null && !appId.isEmpty()) {
            AnalyticsTracker.initialize(appContext, hostContext == null ? appContext : hostContext,
                    appId);
        } else {
            AnalyticsTracker.initialize(appContext, hostContext == null ? appContext : hostContext,
                    "physics2d");
        }
    }

    @Override
    public void trackerApiCall(String apiName, int error, long startTime, long endTime) {
        AnalyticsTracker.trackApiCall(apiName, error, startTime, endTime);
    }

    @Override
    public void trackerReport() {
        AnalyticsTracker.report();
    }
}
