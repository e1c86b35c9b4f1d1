/*
 * Keeps one shared instance for the current application context: initialize builds it, starting
 * activity tracking and reading the manifest setting, and getInstance returns it afterwards. Each
 * instance draws its own random unique key, and the access token is volatile so a token set on one
 * thread is seen by analyzers on another.
 */
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import lib.platform.ml.base.core.util.ActivityTracker;

/**
 * The app as the analyzers see it: its context, its setting and the access token it gave.
 */
public class MLApplication {
    private static MLApplication instance;

    private final Context appContext;

    private final MLApplicationSetting appSetting;

    /**
     * Random per instance, so an instance built for another context never shares this key.
     */
    private final String uniqueKey = UUID.randomUUID().toString();

    private volatile String authorizationToken;

    private MLApplication(Context appContext) {
        this.appContext = appContext;
        ActivityTracker.Current.track(appContext);
        this.appSetting = MLApplicationSetting.fromResource(appContext);
    }

    /**
     * Returns the instance for the context's application, made on the first call for it.
     */
    public static synchronized MLApplication initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Contexts are compared by identity; a different context replaces the instance and, with
        // it, its key.
        if (instance == null || instance.appContext != appContext) {
            instance = new MLApplication(appContext);
        }
        return instance;
    }

    public static synchronized MLApplication getInstance() {
        if (instance == null) {
            // Calls made before initialize fail here instead of returning null.
            throw new IllegalStateException("MLApplication is not initialized.");
        }
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public MLApplicationSetting getAppSetting() {
        return appSetting;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * Sets the access token that the cloud analyzers send.
     */
    public void setAuthorizationToken(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public Bundle toBundle() {
        // Only the manifest values and the SDK version go in; the token and the unique key stay
        // out.
        Bundle bundle = new Bundle();
        bundle.putString("appId", appSetting.getAppId());
        bundle.putString("packageName", appSetting.getPackageName());
        bundle.putString("mlSdkVersion", appSetting.getMLSdkVersion());
        return bundle;
    }
}
