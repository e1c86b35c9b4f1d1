package com.huawei.hms.mlsdk.text.internal.client.bo;

import java.util.List;

/**
 * Answer of the cloud sparse-text path: retCode "0" and the recognised texts (the whole text
 * first, then each word), or an error retCode.
 */
public class RemoteOcrTextResponse {
    private String retCode;

    private List<RemoteText> responses;

    public String getRetCode() {
        return retCode;
    }

    public List<RemoteText> getResponses() {
        return responses;
    }
}
