package lib.platform.ml.common.server;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The ML cloud service URLs, read from the application's setting.
 */
public final class ServerUrlHelper {
    private ServerUrlHelper() {
    }

    /**
     * The ML service URLs of the initialized application's setting. The flag is false at every
     * call site and changes nothing.
     */
    public static List<String> getUrls(Context context, boolean reserved) {
        return MLApplication.getInstance().getAppSetting().getMLServiceUrls();
    }

    /**
     * A new list of the non-blank URLs in order, each ending in "/" as a base URL must. Null
     * gives an empty list.
     */
    public static List<String> parseUrls(List<String> urls) {
        List<String> result = new ArrayList<>();
        if (urls == null) {
            return result;
        }
        for (String url : urls) {
            if (url == null || url.trim().isEmpty()) {
                continue;
            }
            String trimmed = url.trim();
            result.add(trimmed.endsWith("/") ? trimmed : trimmed + "/");
        }
        return result;
    }

    /**
     * A routing client for the service region's country code, e.g. "CN"; null when no region is
     * given.
     */
    public static GrsClient getGrsClient(Context context, String regionCode) {
        if (regionCode == null || regionCode.isEmpty()) {
            return null;
        }
        GrsBaseInfo info = new GrsBaseInfo();
        info.setAppName("mlkit");
        info.setSerCountry(regionCode);
        return new GrsClient(context, info);
    }

    /**
     * The ML cloud service URL that routing gives for the client's region, as a one-element list;
     * empty when routing knows none.
     */
    public static List<String> getUrls(GrsClient grsClient) {
        List<String> urls = new ArrayList<>();
        String url = grsClient.synGetGrsUrl("com.huawei.cloud.mlkit", "ROOT");
        if (url != null && !url.isEmpty()) {
            urls.add(url);
        }
        return urls;
    }
}
