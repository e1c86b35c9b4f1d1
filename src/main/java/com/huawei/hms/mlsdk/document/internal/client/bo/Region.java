package com.huawei.hms.mlsdk.document.internal.client.bo;

import com.huawei.hms.mlsdk.cloud.Coord;

import java.util.List;

/**
 * A block of text: outline in uploaded-image pixels, confidence and sections.
 */
public class Region {
    private List<Coord> coords;

    private double confidence;

    private List<Section> sections;

    public List<Coord> getCoords() {
        return coords;
    }

    public double getConfidence() {
        return confidence;
    }

    public List<Section> getSections() {
        return sections;
    }
}
