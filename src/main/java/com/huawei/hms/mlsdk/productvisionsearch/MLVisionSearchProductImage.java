package com.huawei.hms.mlsdk.productvisionsearch;

/**
 * One image of a matched product: which product and image it is, and how likely it matches.
 */
public class MLVisionSearchProductImage {
    private String productId;

    private String imageId;

    private float possibility;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public float getPossibility() {
        return possibility;
    }

    public void setPossibility(float possibility) {
        this.possibility = possibility;
    }
}
