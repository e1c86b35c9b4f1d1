package com.huawei.hms.mlsdk.productvisionsearch.cloud.bo;

import java.util.List;

/**
 * Answer of the cloud product search path: retCode "0" and one result per detected object, or an
 * error retCode and its message.
 */
public class SnapShopResponse {
    private String retCode;

    private String retMsg;

    private List<SnapShopResult> results;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public List<SnapShopResult> getResults() {
        return results;
    }
}
