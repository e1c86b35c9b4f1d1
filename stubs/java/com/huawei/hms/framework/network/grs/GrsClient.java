// Stand-in for the outside routing library's GrsClient: answers the URL of a service key for
// the client's country. The URLs are settings, system properties
// "grs.<serviceName>.<key>.<country>" or, for any country, "grs.<serviceName>.<key>"; the
// answer is empty when neither is set. No address is built in.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    private final GrsBaseInfo info;

    public GrsClient(Context context, GrsBaseInfo info) {
        this.info = info;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        String name = "grs." + serviceName + "." + key;
        return System.getProperty(name + "." + info.getSerCountry(), System.getProperty(name, ""));
    }
}
