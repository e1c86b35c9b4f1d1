package com.huawei.hms.mlsdk.classification.internal.client.bo;

import java.util.List;

/**
 * Answer of the cloud label path: the labels (read once its retCode is "0").
 */
public class CloudImageLabelResponse {
    private List<LabelResult> responses;

    public List<LabelResult> getResponses() {
        return responses;
    }
}
