// Stand-in for the ML kit's HianalyticsLog: one timed API-call record, begun and ended by
// HianalyticsLogProvider.
package com.huawei.hms.mlkit.common.ha;

import android.os.Bundle;

public class HianalyticsLog {
    final Bundle appInfo;
    final long startTime;
    String moduleName = "";
    String apiName = "";
    String apkVersion = "";

    HianalyticsLog(Bundle appInfo, long startTime) {
        this.appInfo = appInfo;
        this.startTime = startTime;
    }

    public HianalyticsLog setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public HianalyticsLog setApiName(String apiName) {
        this.apiName = apiName;
        return this;
    }

    public HianalyticsLog setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
        return this;
    }
}
