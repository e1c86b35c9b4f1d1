/*
 * Holds the app Context and settings, taking the app's own setting when present and otherwise
 * loading one from resources. It fills a RestRequest.Builder with the standard header set; it is
 * called from the Builder's constructor and returns the builder's own header map.
 */
package com.huawei.hms.mlsdk.internal.client.rest;

import android.content.Context;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;

import java.util.Map;
import java.util.UUID;

/**
 * header构造器
 *
 */
public final class RestHeaderProvider {
    private final MLApplicationSetting setting;
    private final Context context;

    public RestHeaderProvider(MLApplication app) {
        this.context = app.getAppContext();

        if (app.getAppSetting() != null) {
            setting = app.getAppSetting();
        } else {
            setting = MLApplicationSetting.fromResource(context);
        }
    }

    /**
     * 构建header
     *
     * @param builder header构造器
     * @return header
     */
    public Map<String, String> buildHeaders(RestRequest.Builder builder) {
        // A fresh random UUID on each call gives every request its own X-Request-ID.
        UUID uuid = UUID.randomUUID();

        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("X-Request-ID", String.valueOf(uuid));
        builder.addHeader("X-User-Agent", "X-User-Agent");

        builder.addHeader("appId", this.setting.getAppId());
        builder.addHeader("HMS-APPLICATION-ID", this.setting.getAppId());

        builder.addHeader("X-Package-Name", this.setting.getPackageName());

        String region = new b.c.d.b.a.g.b_2(this.context, false).a();
        builder.addHeader("X-Country-Code", region);

        builder.addHeader("supplierId", "supplierId");
        builder.addHeader("accept", "application/json");

        builder.addHeader("certFingerprint", this.setting.getCertFingerprint());

        // The token is read from the global MLApplication instance at call time, not from the app
        // passed to the constructor; an empty token yields "Bearer " alone.
        builder.addHeader("Authorization", "Bearer " + MLApplication.getInstance().getAuthorizationToken());

        //ml_kit sdk's version
        builder.addHeader("X-Mlkit-Version", this.setting.getMLSdkVersion());

        // RestRequest keeps the builder's map by reference, so this returns the same map the
        // headers were just added to.
        return builder.build().getHeaders();
    }
    public MLApplicationSetting getSetting() {
        return this.setting;
    }

    public Context getContext() {
        return this.context;
    }
}
