/*
 * The deepest level of the OCR result in these types: Line.getTerms yields these words, and each
 * word leads on to its Language and Char entries.
 */
package com.huawei.hms.mlsdk.document.internal.client.bo;

import com.huawei.hms.mlsdk.cloud.Coord;

import java.util.List;

/**
 * A word: outline, confidence, languages and characters.
 */
public class Term {
    private List<Coord> coords;

    private double confidence;

    private List<Language> languages;

    private List<Char> chars;

    public List<Coord> getCoords() {
        return coords;
    }

    public double getConfidence() {
        return confidence;
    }

    /**
     * Each entry carries one language code string.
     */
    public List<Language> getLanguages() {
        return languages;
    }

    public List<Char> getChars() {
        return chars;
    }
}
