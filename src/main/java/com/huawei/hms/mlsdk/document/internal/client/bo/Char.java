package com.huawei.hms.mlsdk.document.internal.client.bo;

import com.huawei.hms.mlsdk.cloud.Coord;

import java.util.List;

/**
 * One character: its value, outline, confidence, languages and the break that follows it ("SPACE", "BR" or none).
 */
public class Char {
    private String value;

    private List<Coord> coords;

    private double confidence;

    private List<Language> languages;

    private String breakType;

    public String getValue() {
        return value;
    }

    public List<Coord> getCoords() {
        return coords;
    }

    public double getConfidence() {
        return confidence;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public String getBreakType() {
        return breakType;
    }
}
