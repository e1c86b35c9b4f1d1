package com.huawei.hms.mlsdk.internal.client.rest;

/**
 * Body of a failed cloud call, e.g. {"retCode":"001001"} for an invalid or expired token.
 */
public class RestErrorResponse {
    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
