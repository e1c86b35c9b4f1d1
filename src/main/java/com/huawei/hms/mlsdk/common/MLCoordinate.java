/*
 * Holds a latitude and longitude in degrees, fixed at construction; no range is checked.
 */
package com.huawei.hms.mlsdk.common;

/**
 * A geographic position in degrees.
 */
public class MLCoordinate {
    private final double latitude;
    private final double longitude;

    public MLCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
