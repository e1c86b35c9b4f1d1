/*
 * Describes one matched catalogue product: its id, URL, custom content and the list of its
 * matching images, each with its own score. getPossibility derives the product's score from that
 * list rather than storing one, so replacing the image list changes the score.
 */
package com.huawei.hms.mlsdk.productvisionsearch;

import com.huawei.hms.mlsdk.dynamic.CollectionUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MLVisionSearchProduct {
    private String productId;

    private List<MLVisionSearchProductImage> imageList;

    private String productUrl;

    private String customContent;

    /**
     * Chains through the two- and four-argument constructors, leaving every field null.
     */
    public MLVisionSearchProduct() {
        this(null, null);
    }

    public String getCustomContent() {
        return this.customContent;
    }

    public List<MLVisionSearchProductImage> getImageList() {
        return this.imageList;
    }

    /**
     * Returns the highest image score, found with Collections.max and PossibilityComparator, and
     * an empty list gives 0.0. Example: images scored 0.4, 0.9 and 0.7 give 0.9.
     */
    public float getPossibility() {
        if (CollectionUtils.isEmpty(this.imageList)) {
            return 0.0f;
        }
        MLVisionSearchProductImage maxPossibilityImage =
                (MLVisionSearchProductImage) Collections.max(this.imageList, new PossibilityComparator());

        return maxPossibilityImage.getPossibility();
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductUrl() {
        return this.productUrl;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public void setImageList(List<MLVisionSearchProductImage> imageList) {
        this.imageList = imageList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public MLVisionSearchProduct(String productId, List<MLVisionSearchProductImage> imageList) {
        this(productId, imageList, null, null);
    }

    public MLVisionSearchProduct(String productId, List<MLVisionSearchProductImage> imageList, String productUrl,
            String customContent) {
        this.productId = productId;
        this.imageList = imageList;
        this.productUrl = productUrl;
        this.customContent = customContent;
    }

    /**
     * Compares images by Float.compare on their scores. It is raw-typed, so it casts each argument
     * and works only on lists of MLVisionSearchProductImage.
     */
    private static final class PossibilityComparator implements Serializable, Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            MLVisionSearchProductImage i1 = (MLVisionSearchProductImage)o1;
            MLVisionSearchProductImage i2 = (MLVisionSearchProductImage)o2;
            return Float.compare(i1.getPossibility(), i2.getPossibility());
        }
    }
}
