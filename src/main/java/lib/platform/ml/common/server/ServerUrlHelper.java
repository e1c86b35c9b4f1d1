package lib.platform.ml.common.server;

import android.content.Context;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * The ML cloud service URLs, read from the application's setting.
 */
public final class ServerUrlHelper {
    private ServerUrlHelper() {
    }

    /**
     * The setting's ML service URLs: the application's own setting when present, else the one
     * loaded from the context's resources. The flag is false at every call site and changes
     * nothing.
     */
    public static List<String> getUrls(Context context, boolean reserved) {
        MLApplicationSetting setting = MLApplication.getInstance().getAppSetting();
        if (setting == null) {
            setting = MLApplicationSetting.fromResource(context);
        }
        return setting == null ? null : setting.getMLServiceUrls();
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
}
