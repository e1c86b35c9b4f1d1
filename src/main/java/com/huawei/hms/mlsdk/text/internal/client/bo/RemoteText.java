package com.huawei.hms.mlsdk.text.internal.client.bo;

import com.huawei.hms.mlsdk.cloud.Coord;

import java.util.List;

/**
 * One recognised text of the cloud sparse-text path: its string, confidence (0 to 1), language
 * code and outline.
 */
public class RemoteText {
    private String text;

    private double confidence;

    private String language;

    private List<Coord> coords;

    public String getText() {
        return text;
    }

    public double getConfidence() {
        return confidence;
    }

    public String getLanguage() {
        return language;
    }

    public List<Coord> getCoords() {
        return coords;
    }
}
