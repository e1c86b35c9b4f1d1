/*
 * Read-only pair of latitude and longitude; there are no setters, and both values start at 0.0.
 */
package com.huawei.hms.mlsdk.landmark.bo;

/**
 * A geographic position in degrees.
 */
public class Location {
    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
