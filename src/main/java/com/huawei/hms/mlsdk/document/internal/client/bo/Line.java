/*
 * Sits between Section and Term in the OCR result: Section.getLines yields these lines, and
 * getTerms leads down to their words.
 */
package com.huawei.hms.mlsdk.document.internal.client.bo;

import com.huawei.hms.mlsdk.cloud.Coord;

import java.util.List;

/**
 * A text line: outline, confidence and terms (words).
 */
public class Line {
    private List<Coord> coords;

    private double confidence;

    private List<Term> terms;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Coord> getCoords() {
        return coords;
    }

    public double getConfidence() {
        return confidence;
    }

    public List<Term> getTerms() {
        return terms;
    }
}
