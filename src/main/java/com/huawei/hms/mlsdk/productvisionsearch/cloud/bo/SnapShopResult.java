package com.huawei.hms.mlsdk.productvisionsearch.cloud.bo;

import java.util.List;

/**
 * One detected object: its box in the uploaded image, its type and the matching products, best
 * first.
 */
public class SnapShopResult {
    private BoxResult box;

    private String type;

    private List<ProductResult> products;

    public BoxResult getBox() {
        return box;
    }

    public String getType() {
        return type;
    }

    public List<ProductResult> getProducts() {
        return products;
    }
}
