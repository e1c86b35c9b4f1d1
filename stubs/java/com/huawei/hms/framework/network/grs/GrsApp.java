// Stand-in for the outside routing library's GrsApp: gives the country the device was issued
// for. It is a setting, the system property "grs.issueCountryCode"; empty when unset.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {
    }

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        return System.getProperty("grs.issueCountryCode", "");
    }
}
