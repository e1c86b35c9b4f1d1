// Stand-in for the outside library's AvailableAdapter: checks that the device's service app is
// installed and new enough. Its version is a setting, the system property "hms.service.version";
// unset means installed and current, so the service is available by default.
package com.huawei.hms.adapter;

import android.app.Activity;
import android.content.Context;

public class AvailableAdapter {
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

    /** No install or update can run here: the callback gets the availability found again. */
    public void startResolution(Activity activity, AvailableCallBack callBack) {
        callBack.onComplete(isHuaweiMobileServicesAvailable(activity));
    }

    public interface AvailableCallBack {
        void onComplete(int resultCode);
    }
}
