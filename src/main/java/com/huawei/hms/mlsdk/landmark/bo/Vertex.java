package com.huawei.hms.mlsdk.landmark.bo;

/**
 * A box corner in pixels of the uploaded image.
 */
public class Vertex {
    private int x;

    private int y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
