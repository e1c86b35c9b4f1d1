/*
 * Holds an object's box as four double edges, readable through getters only, since the class
 * itself offers no way to set them.
 */
package com.huawei.hms.mlsdk.productvisionsearch.cloud.bo;

/**
 * A box in pixels of the uploaded image.
 */
public class BoxResult {
    private double left;

    private double top;

    private double right;

    private double bottom;

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }
}
