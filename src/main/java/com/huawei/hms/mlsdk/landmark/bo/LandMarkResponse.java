package com.huawei.hms.mlsdk.landmark.bo;

import java.util.List;

/**
 * Answer of the cloud landmark path: retCode "0" and the results, or an error retCode.
 */
public class LandMarkResponse {
    private String retCode;

    private List<LandMarkResult> landMarkResults;

    public String getRetCode() {
        return retCode;
    }

    public List<LandMarkResult> getLandMarkResults() {
        return landMarkResults;
    }
}
