package com.huawei.hms.scene.engine.iphysics.utils;

/**
 * A particle colour, one channel value from 0 to 255 each.
 */
public class Color {
    public int r;
    public int g;
    public int b;
    public int a;

    public Color(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
