// Stand-in for the outside routing library's GrsBaseInfo: the app name and service country a
// GrsClient routes for.
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    private String appName = "";
    private String serCountry = "";

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    public String getSerCountry() {
        return serCountry;
    }
}
