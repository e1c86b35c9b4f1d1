package com.huawei.hms.mlsdk.classification.internal.client.bo;

/**
 * Body of the cloud label path: the Base64 JPEG image and the largest number of labels wanted.
 */
public class CloudImageLabelRequest {
    private final String imgBase64;

    private final int topNum;

    public CloudImageLabelRequest(String imgBase64, int topNum) {
        this.imgBase64 = imgBase64;
        this.topNum = topNum;
    }
}
