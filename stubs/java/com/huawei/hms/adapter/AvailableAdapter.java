// Stand-in for the outside library's AvailableAdapter: checks that the device's service app is
// installed and new enough. Its version is a setting, the system property "hms.service.version";
// unset means installed and current, so the service is available by default. A resolution opens
// the service app's store page through the SDK's bridge activity.
package com.huawei.hms.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AvailableAdapter {
    private static final String SERVICE_PACKAGE = "com.huawei.hwid";

    private static final String BRIDGE_ACTIVITY =
            "com.huawei.hms.mlsdk.internal.client.adapter.activity.BridgeActivity";

    private final int minVersion;

    public AvailableAdapter(int minVersion) {
        this.minVersion = minVersion;
    }

    /** 0 available, 1 not installed, 2 older than the minimum version. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        String version = System.getProperty("hms.service.version");
        if (version == null) {
            return 0;
        }
        int installed = Integer.parseInt(version);
        if (installed <= 0) {
            return 1;
        }
        return installed < minVersion ? 2 : 0;
    }

    /** Missing and outdated services can be installed or updated by the user. */
    public boolean isUserResolvableError(int code) {
        return code == 1 || code == 2;
    }

    /**
     * Opens the service app's store page through the SDK's bridge activity, which launches the
     * Intent in its "module_download_activity" extra. Nothing is installed here: the callback gets
     * the availability found again.
     */
    public void startResolution(Activity activity, AvailableCallBack callBack) {
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SERVICE_PACKAGE));
        activity.startActivity(new Intent().setClassName(activity, BRIDGE_ACTIVITY)
                .putExtra("module_download_activity", storePage));
        callBack.onComplete(isHuaweiMobileServicesAvailable(activity));
    }

    public interface AvailableCallBack {
        void onComplete(int resultCode);
    }
}
