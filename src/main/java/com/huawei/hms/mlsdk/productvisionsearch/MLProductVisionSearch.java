/*
 * Holds one detected object from a product vision search: its category, its bounding box and the
 * catalogue products matched to it. The cloud analyzer fills these fields through the setters, and
 * the getters hand back the stored references as they are.
 */
package com.huawei.hms.mlsdk.productvisionsearch;

import android.graphics.Rect;

import java.util.List;

public class MLProductVisionSearch {
    /**
     * Type: the category to which the target object belongs
     */
    private String type;
    /**
     * rect: the output coordinate information of a target type
     */
    private Rect border;

    /**
     * Products matched to this object; parseSnapShopResponse always sets a list here, empty when
     * the reply names none.
     */
    private List<MLVisionSearchProduct> productList;

    public MLProductVisionSearch() {
    }

    public MLProductVisionSearch(String type, Rect border, List<MLVisionSearchProduct> productList) {
        this.type = type;
        this.border = border;
        this.productList = productList;
    }

    public Rect getBorder() {
        return border;
    }

    public List<MLVisionSearchProduct> getProductList() {
        return productList;
    }

    public String getType() {
        return type;
    }

    public void setBorder(Rect border) {
        this.border = border;
    }

    public void setProductList(List<MLVisionSearchProduct> productList) {
        this.productList = productList;
    }

    public void setType(String type) {
        this.type = type;
    }

}
