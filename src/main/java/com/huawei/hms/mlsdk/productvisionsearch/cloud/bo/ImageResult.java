package com.huawei.hms.mlsdk.productvisionsearch.cloud.bo;

/**
 * One reference image of a product and how likely it matches, from 0 to 1.
 */
public class ImageResult {
    private String imageId;

    private Float possibility;

    public String getImageId() {
        return imageId;
    }

    public Float getPossibility() {
        return possibility;
    }
}
