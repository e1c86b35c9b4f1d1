package com.huawei.hms.mlsdk.text;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Recognised text: its whole string and its blocks, each block of lines, each line of words.
 */
public class MLText {
    private final String stringValue;

    private final List<Block> blocks;

    /**
     * Empty text: no string and no blocks.
     */
    public MLText() {
        this("", new ArrayList<Block>());
    }

    public MLText(String stringValue, List<Block> blocks) {
        this.stringValue = stringValue;
        this.blocks = blocks;
    }

    /**
     * Blocks in ascending key order; null entries are left out.
     */
    public MLText(String stringValue, SparseArray<Block> blocks) {
        this(stringValue, new ArrayList<Block>());
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.valueAt(i) != null) {
                this.blocks.add(blocks.valueAt(i));
            }
        }
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public String getStringValue() {
        return stringValue;
    }

    /**
     * The string, box, outline, languages and confidence that blocks, lines and words share.
     */
    public abstract static class Base {
        private final String stringValue;

        private final Rect border;

        private final List<TextLanguage> languageList;

        private final Point[] vertexes;

        private final float confidence;

        Base(String stringValue, Rect border, List<TextLanguage> languageList, Point[] vertexes, float confidence) {
            this.stringValue = stringValue;
            this.border = border;
            this.languageList = languageList;
            this.vertexes = vertexes;
            this.confidence = confidence;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }

        public List<TextLanguage> getLanguageList() {
            return languageList;
        }

        /**
         * The outline's corners, clockwise from the left-top one; empty when there is no outline.
         */
        public Point[] getVertexes() {
            return vertexes;
        }

        public float getConfidence() {
            return confidence;
        }
    }

    public static class Block extends Base {
        private final List<TextLine> lines;

        public Block(String stringValue, Rect border, List<TextLanguage> languageList, List<TextLine> lines,
            Point[] vertexes, float confidence) {
            super(stringValue, border, languageList, vertexes, confidence);
            this.lines = lines;
        }

        public List<TextLine> getContents() {
            return lines;
        }
    }

    public static class TextLine extends Base {
        private final List<Word> words;

        public TextLine(String stringValue, Rect border, List<TextLanguage> languageList, List<Word> words,
            Point[] vertexes, float confidence) {
            super(stringValue, border, languageList, vertexes, confidence);
            this.words = words;
        }

        public List<Word> getContents() {
            return words;
        }

        /**
         * Angle in degrees of the outline's top edge, from its first corner to its second, against
         * the x axis (clockwise, as y grows downwards); 0 without two corners.
         */
        public float getRotatingDegree() {
            Point[] points = getVertexes();
            if (points == null || points.length < 2) {
                return 0.0f;
            }
            return (float) Math.toDegrees(Math.atan2(points[1].y - points[0].y, points[1].x - points[0].x));
        }
    }

    public static class Word extends Base {
        public Word(String stringValue, Rect border, List<TextLanguage> languageList, Point[] vertexes,
            float confidence) {
            super(stringValue, border, languageList, vertexes, confidence);
        }
    }
}
