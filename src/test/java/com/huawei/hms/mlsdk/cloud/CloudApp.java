package com.huawei.hms.mlsdk.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.mlsdk.common.MLApplication;

import mlcloud.MLCloudServer;

import org.robolectric.RuntimeEnvironment;

/** The app as the cloud tests give it: app id "app-1", a token, its ML service URL the server's. */
public final class CloudApp {
    private CloudApp() {
    }

    public static MLApplication pointedAt(MLCloudServer server) {
        Context context = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("appId", "app-1");
        meta.putString("mlServiceUrls", server.getUrl());
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
            .applicationInfo.metaData = meta;
        MLApplication app = MLApplication.initialize(context);
        app.setAuthorizationToken("token-1");
        return app;
    }
}
