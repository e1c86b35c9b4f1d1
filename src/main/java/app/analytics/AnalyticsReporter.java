/*
 * Collects app and device details once, sets up the HiAnalytics collector, then sends each
 * API-call record as two events. initializeAnalytics fills the static fields that reportApiCall
 * copies into every event. It sets initialized only after GrsClient returns a collect URL; until
 * then reportApiCall and flush just log an error. All state is static and shared by every caller,
 * so events are sent only once initialization has succeeded.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.huawei.hianalytics.process.HiAnalyticsManager;
import com.huawei.hianalytics.v2.HiAnalytics;
import com.huawei.hianalytics.v2.HiAnalyticsConf;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

import app.analytics.log.Logger;

import java.util.LinkedHashMap;

public class AnalyticsReporter {
    private static final Logger log = Logger.forTag("Analytics");
    /**
     * Set only after the collect URL is configured. Every early return in initializeAnalytics
     * leaves it false, so a later call retries the whole setup.
     */
    private static boolean initialized = false;

    private static String packageName = "";
    private static String appVersion = "";
    private static String appId = "";
    private static String serviceName = "";
    private static String hmsVersion = "";
    private static String countryCode = "";
    private static String networkType = "";
    private static String deviceModel = "";
    private static String backendType = "";

    /**
     * Created at most once and kept, so a retry after a failed URL lookup reuses the same client.
     */
    private static GrsClient grsClient;

    public static void flush() {
        if (!initialized) {
            log.error("hiAnalytics was not initialized");
            return;
        }

        log.info("onReport");
        HiAnalytics.onReport();
    }

    /**
     * The inline assignment stores the metadata appId in the static field even when
     * initializeAnalytics then returns at once because setup already finished.
     */
    public static void initialize(Context ctx, Context appCtx, String backendType) {
        initializeAnalytics(ctx, appCtx, backendType, appId = AppInfo.from(ctx).getAppId());
    }

    public static void initializeAnalytics(Context ctx, Context appCtx, String backendType, String appId) {
        if (initialized) {
            return;
        }

        AppInfo appInfo = AppInfo.from(ctx);

        packageName = appInfo.getPackageName();
        appVersion = appInfo.getAppVersion();
        AnalyticsReporter.appId = appId;
        serviceName = appInfo.getServiceName();
        hmsVersion = appInfo.getHmsVersion();

        NetworkTypeProvider networkTypeProvider = NetworkTypeProvider.from(ctx);

        countryCode = GrsApp.getInstance().getIssueCountryCode(ctx);

        int providedState = Settings.Secure.getInt(ctx.getContentResolver(), "hw_app_analytics_state", 0);
        boolean disabledByUser = providedState == 0;

        // The secure setting is read with a default of 0. Outside country code "CN", a value of 0
        // stops setup here before initialized is set, while for "CN" the setting does not matter.
        if (!countryCode.equals("CN") && disabledByUser) {
            log.info("analytics disabled");
            return;
        }

        networkType = networkTypeProvider.getNetworkType();
        String model = Build.MODEL;

        deviceModel = model == null ? "" : model;
        AnalyticsReporter.backendType = backendType;

        // Without a country code no client is made, so the URL block below is skipped and
        // initialized stays false.
        if (grsClient == null) {
            if (countryCode.isEmpty()) {
                log.error("failed to get country code");
            } else {
                GrsBaseInfo info = new GrsBaseInfo();
                info.setAppName("pelteFen");
                info.setSerCountry(countryCode);
                grsClient = new GrsClient(appCtx, info);
            }
        }

        if (grsClient != null && !initialized) {

            String url = grsClient.synGetGrsUrl("com.huawei.cloud.hianalytics", "ROOT");

            if (url == null || url.isEmpty()) {
                log.error("failed to get hiAnalytics collect url from grs");
            } else {
                // The same URL is registered under indices 0 and 1, the two event types that
                // reportApiCall sends.
                new HiAnalyticsConf.Builder(appCtx).setCollectURL(0, url).setCollectURL(1, url).create();
                HiAnalyticsManager.setAppid("com.huawei.hms.scene");

                initialized = true;
                log.info("HiAnalytics initialized");
            }
        }
    }

    /**
     * Builds the shared fields once, then sends one copy as event type 0 with id "60000" and
     * another as type 1 with id "apiCall". When not initialized, neither is sent and only errors
     * are logged.
     */
    public static void reportApiCall(String api, int result, long latencyStart, long latencyEnd) {
        LinkedHashMap<String, String> baseEvent = new LinkedHashMap<>();
        baseEvent.put("kitVersion", "6.2.0.300");
        baseEvent.put("hmsVersion", hmsVersion);
        baseEvent.put("service", "pelteFen");
        baseEvent.put("appid", appId);
        baseEvent.put("apiName", api);
        baseEvent.put("result", Integer.toString(result));

        // For example, latencyStart 1000 and latencyEnd 1250 give costTime 250 and callTime 1000,
        // in whatever unit the caller passes.
        long costTime = latencyEnd - latencyStart;
        long callTime = latencyStart;
        baseEvent.put("costTime", Long.toString(costTime));
        baseEvent.put("callTime", Long.toString(callTime));

        // internal params

        baseEvent.put("package", AnalyticsReporter.packageName);
        baseEvent.put("networkType", AnalyticsReporter.networkType);
        baseEvent.put("model", AnalyticsReporter.deviceModel);
        baseEvent.put("cpAppVersion", AnalyticsReporter.appVersion);
        baseEvent.put("backendType", AnalyticsReporter.backendType);

        // Each anonymous LinkedHashMap subclass copies baseEvent and adds one key, keeping
        // insertion order. The service name therefore goes out as "version" here and as
        // "sdkVersion" below, and baseEvent itself is never changed.
        LinkedHashMap<String, String> operationalParams = new LinkedHashMap<String, String>(baseEvent) {
            {
                put("version", AnalyticsReporter.serviceName);
            }
        };
        if (!initialized) {
            log.error("hiAnalytics was not initialized");
        } else {
            log.info("onOperationEvent");
            HiAnalytics.onEvent(0, "60000", operationalParams);
        }

        LinkedHashMap<String, String> internalParams = new LinkedHashMap<String, String>(baseEvent) {
            {
                put("sdkVersion", AnalyticsReporter.serviceName);
            }
        };
        if (!initialized) {
            log.error("hiAnalytics was not initialized");
        } else {
            log.info("onMaintainEvent");
            HiAnalytics.onEvent(1, "apiCall", internalParams);
        }
    }
}
