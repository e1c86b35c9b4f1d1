/*
 * Sits between Region and Line in the OCR result: Region.getSections yields these paragraphs, and
 * getLines leads down to their lines.
 */
package com.huawei.hms.mlsdk.document.internal.client.bo;

import com.huawei.hms.mlsdk.cloud.Coord;

import java.util.List;

/**
 * A paragraph of a region: outline, confidence and lines.
 */
public class Section {
    private List<Coord> coords;

    private double confidence;

    private List<Line> lines;

    public List<Coord> getCoords() {
        return coords;
    }

    public double getConfidence() {
        return confidence;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Line> getLines() {
        return lines;
    }
}
