package com.huawei.hms.mlsdk.cloud;

/**
 * One point of a cloud result's outline, in pixels of the uploaded image.
 */
public class Coord {
    private int x;

    private int y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
