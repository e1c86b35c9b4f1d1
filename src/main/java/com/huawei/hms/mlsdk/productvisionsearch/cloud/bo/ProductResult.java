package com.huawei.hms.mlsdk.productvisionsearch.cloud.bo;

import java.util.List;

/**
 * One matching product of the product set: its id, URL, custom content and matched images.
 */
public class ProductResult {
    private String productId;

    private String productUrl;

    private String customContent;

    private List<ImageResult> images;

    public String getProductId() {
        return productId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getCustomContent() {
        return customContent;
    }

    public List<ImageResult> getImages() {
        return images;
    }
}
