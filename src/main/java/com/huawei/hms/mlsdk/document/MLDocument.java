package com.huawei.hms.mlsdk.document;

import android.graphics.Point;
import android.graphics.Rect;

import com.huawei.hms.mlsdk.document.internal.client.DocumentUtils;
import com.huawei.hms.mlsdk.document.internal.client.bo.Char;
import com.huawei.hms.mlsdk.document.internal.client.bo.Document;
import com.huawei.hms.mlsdk.document.internal.client.bo.Language;
import com.huawei.hms.mlsdk.document.internal.client.bo.Region;
import com.huawei.hms.mlsdk.document.internal.client.bo.Term;
import com.huawei.hms.mlsdk.text.TextLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * Document entity
 */
public class MLDocument {
    /**
     * Newline-joined text of every analysed document, each followed by the platform line
     * separator.
     */
    private String textString;

    /**
     * One block per non-null region, across all documents in input order.
     */
    private List<Block> blocks;

    MLDocument(String textString, List<Block> blocks) {
        this.textString = textString;
        this.blocks = blocks;
    }

    /**
     * create MLDocument by <code>Document</code>
     *
     * @param docs document result
     * @return MLDocument {@link MLDocument}
     */
    static MLDocument createDocument(List<Document> docs, float scale) {
        List<Block> blocks = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        if (docs != null && docs.size() > 0) {
            for (int i = 0; i < docs.size(); i++) {
                Document document = docs.get(i);
                // A separator follows every document, including the last.
                text.append(document.getDoc()).append(System.lineSeparator());
                for (int j = 0; document.getRegions() != null && j < document.getRegions().size(); j++) {
                    Region region = document.getRegions().get(j);
                    if (region != null) {
                        // Null regions are skipped, so block indexes need not match region
                        // indexes.
                        blocks.add(Block.createChapter(region, scale));
                    }
                }
            }
        }
        return new MLDocument(text.toString(), blocks);
    }

    /**
     * Null or empty input gives a new empty list, so callers can iterate without a null check.
     */
    private static List<TextLanguage> createLanguageList(List<Language> languages) {
        if (languages == null || languages.size() == 0) {
            return new ArrayList<>();
        }
        List<TextLanguage> languageList = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            languageList.add(DocumentUtils.language(languages.get(i)));
        }
        return languageList;
    }

    /**
     * <p>
     * A data block passed as the parameter. A data block is a text segment in the same paragraph or table.
     *
     * @return block list
     */
    public List<Block> getBlocks() {
        return blocks;
    }

    /**
     * Returns the concatenation of characters.
     */
    public String getStringValue() {
        // A null text is reported as an empty string.
        return textString == null ? "" : textString;
    }

    /**
     * Represents the next text string interval (including spaces, line breaks and vertical text) of a specified text entity (block, session, line, word, and character).
     * For example, the block interval can be generated when a paragraph follows another paragraph.
     */
    public static class Interval {
        /**
         * Other interval types excluding spaces and line breaks.
         */
        public static final int OTHER = 5;

        /**
         * Spaces.
         */
        public static final int SPACE = 6;

        /**
         * A wide space similar to a tab.
         */
        public static final int WIDE_SPACE = 7;

        /**
         * Line feed.
         */
        public static final int NEW_LINE_CHARACTER = 8;

        /**
         * Hyphen at the end of a line.
         */
        public static final int END_OF_LINE_HYPHEN = 9;

        /**
         * Interval between sessions.
         */
        public static final int SESSION_INTERVAL = 10;

        private final int type;

        private final boolean isTextFollowed;

        /**
         * A null break type gives a null interval, not OTHER. "SPACE" maps to SPACE, "BR" to
         * NEW_LINE_CHARACTER, and any other value to OTHER. WIDE_SPACE, END_OF_LINE_HYPHEN and
         * SESSION_INTERVAL are never produced here. Every interval built in this class has
         * isTextFollowed set to false.
         */
        private static Interval createInterval(String breakType) {
            if (breakType == null) {
                return null;
            }
            int type;
            switch (breakType) {
                case "SPACE":
                    type = SPACE;
                    break;
                case "BR":
                    type = NEW_LINE_CHARACTER;
                    break;
                default:
                    type = OTHER;
            }
            return new Interval(type, false);
        }

        /**
         * Get interval type.
         *
         * @return interval type
         */
        public int getIntervalType() {
            return type;
        }

        public boolean isTextFollowed() {
            return isTextFollowed;
        }

        private Interval(int type, boolean isTextFollowed) {
            this.type = type;
            this.isTextFollowed = isTextFollowed;
        }
    }

    /**
     * <p>
     * Paragraph, table cell, or text box
     */
    public static class Block extends Base {
        private final List<Section> sections;

        private Block(List<TextLanguage> languageList, Interval interval, Rect border,
                List<Section> sections, String textString, float confidence) {
            super(languageList, interval, border, textString, confidence);
            this.sections = sections;
        }

        /**
         * Block text joins its section texts with a separator placed only between them. Each
         * section text already ends in a separator, so consecutive sections are split by two.
         */
        private static Block createChapter(Region region, float scale) {
            List<Section> sections = new ArrayList<>();
            StringBuilder textString = new StringBuilder();
            List<TextLanguage> languages = new ArrayList<>();
            if (region.getSections() != null) {
                for (int i = 0; i < region.getSections().size(); i++) {
                    // Null sections are skipped and add nothing to the text, languages or section
                    // list.
                    if (region.getSections().get(i) != null) {
                        Section session = Section.createSection(region.getSections().get(i), scale);
                        if (textString.length() != 0) {
                            textString.append(System.lineSeparator());
                        }
                        textString.append(session.getStringValue());
                        sections.add(session);
                        // Removing before adding keeps one entry per equal language, moved to the
                        // position of its last occurrence. For example, sections [en], [zh], [en]
                        // give [zh, en].
                        languages.removeAll(session.getLanguageList());
                        languages.addAll(session.getLanguageList());
                    }
                }
            }
            // Blocks, sections and lines always carry a NEW_LINE_CHARACTER interval, whatever the
            // source data says.
            Interval interval = new Interval(Interval.NEW_LINE_CHARACTER, false);
            return new Block(languages, interval, DocumentUtils.createBorder(region.getCoords(), scale), sections,
                    textString.toString(), (float) region.getConfidence());
        }

        public List<Section> getSections() {
            return sections;
        }
    }

    /**
     * <p>
     * Section of a block, made up of text lines
     */
    public static class Section extends Base {
        private final List<Word> words;

        private final List<Line> lines;

        /**
         * Contains the methods for getting and setting the strings, language lists, and bounding boxes of recognized
         * text blocks.
         * You are advised to use <code>Block</code> to obtain the objects of this class.
         *
         * @param languageList language list
         * @param interval text interval relative to the next item
         * @param border bounding box
         * @param words word list
         * @param lines line list
         * @param textString text string
         * @param confidence text deterministic confidence
         */
        private Section(List<TextLanguage> languageList, Interval interval, Rect border,
                List<Word> words, List<Line> lines, String textString, float confidence) {
            super(languageList, interval, border, textString, confidence);
            this.words = words;
            this.lines = lines;
        }

        /**
         * Unlike a block, a section does not skip null lines. Every line text, including the last,
         * is followed by a separator. The section's word list is the flattened words of all its
         * lines, in order.
         */
        private static Section createSection(com.huawei.hms.mlsdk.document.internal.client.bo.Section session, float scale) {
            List<Word> words = new ArrayList<>();
            List<Line> lines = new ArrayList<>();
            StringBuilder textString = new StringBuilder();
            List<TextLanguage> languages = new ArrayList<>();

            if (session.getLines() != null && session.getLines().size() > 0) {
                for (int i = 0; i < session.getLines().size(); i++) {
                    Line line = Line.createLine(session.getLines().get(i), scale);
                    lines.add(line);
                    // Same de-duplication as in Block: one entry per equal language, ordered by
                    // last occurrence.
                    languages.removeAll(line.getLanguageList());
                    languages.addAll(line.getLanguageList());
                    textString.append(line.getStringValue()).append(System.lineSeparator());
                    words.addAll(line.getWordList());
                }
            }
            Interval interval = new Interval(Interval.NEW_LINE_CHARACTER, false);
            return new Section(languages, interval, DocumentUtils.createBorder(session.getCoords(), scale), words,
                    lines, textString.toString(), (float) session.getConfidence());
        }

        public List<Line> getLineList() {
            return lines;
        }

        public List<Word> getWordList() {
            return words;
        }
    }

    /**
     * Text line
     */
    public static class Line extends Base {
        private final List<Word> words;

        private final List<Point> points;

        /**
         * Contains the methods for getting and setting the strings, language lists, and bounding boxes of recognized
         * text blocks.
         * You are advised to use <code>Block</code> to obtain the objects of this class.
         *
         * @param languageList language list
         * @param interval text interval relative to the next item
         * @param border bounding box
         * @param textString text string
         * @param confidence text deterministic confidence
         */
        private Line(List<TextLanguage> languageList, Interval interval, Rect border, List<Word> words,
                List<Point> points, String textString, float confidence) {
            super(languageList, interval, border, textString, confidence);
            this.words = words;
            this.points = points;
        }

        /**
         * The line text is the word texts concatenated. A single space is added only after a word
         * whose interval is SPACE, so a trailing space can remain after the last word. Points and
         * the border both come from the same line coordinates and scale.
         */
        private static Line createLine(com.huawei.hms.mlsdk.document.internal.client.bo.Line line, float scale) {
            StringBuilder textString = new StringBuilder();
            List<TextLanguage> languages = new ArrayList<>();
            List<Word> words = new ArrayList<>();
            List<Point> points = DocumentUtils.coordsToPoints(line.getCoords(), scale);

            Interval interval = new Interval(Interval.NEW_LINE_CHARACTER, false);
            if (line.getTerms() != null) {
                for (Term term : line.getTerms()) {
                    Word word = Word.createWord(term, scale);
                    words.add(word);
                    textString.append(word.getStringValue());
                    // A null interval, or any type other than SPACE, adds no separator between
                    // words.
                    if (word.getInterval() != null && word.getInterval().getIntervalType() == Interval.SPACE) {
                        textString.append(" ");
                    }
                    languages.removeAll(word.getLanguageList());
                    languages.addAll(word.getLanguageList());
                }
            }
            return new Line(languages, interval, DocumentUtils.createBorder(line.getCoords(), scale), words, points,
                    textString.toString(), (float) line.getConfidence());
        }

        public List<Point> getPoints() {
            return points;
        }

        public List<Word> getWordList() {
            return words;
        }
    }

    /**
     * Word.
     */
    public static class Word extends Base {
        private final List<Character> characters;

        private Word(List<TextLanguage> languageList, Interval interval, Rect border, List<Character> characters,
                String textString, float confidence) {
            super(languageList, interval, border, textString, confidence);
            this.characters = characters;
        }

        /**
         * A word's interval is the interval of its last character. With no characters it stays
         * null, and the line then adds no space after the word.
         */
        private static Word createWord(Term term, float scale) {
            List<Character> characters = new ArrayList<>();
            StringBuilder textString = new StringBuilder();
            List<TextLanguage> languages = createLanguageList(term.getLanguages());

            Interval interval = null;
            if (term.getChars() != null && term.getChars().size() > 0) {
                // The word text is the character values in order, with no separators between them.
                for (int i = 0; i < term.getChars().size(); i++) {
                    Character character = Character.createCharacter(term.getChars().get(i), scale);
                    interval = character.getInterval();
                    textString.append(character.getStringValue());
                    characters.add(character);
                }
            }
            return new Word(languages, interval, DocumentUtils.createBorder(term.getCoords(), scale), characters,
                    textString.toString(), (float) term.getConfidence());
        }

        public List<Character> getCharacterList() {
            return characters;
        }
    }

    /**
     * Character.
     */
    public static class Character extends Base {
        /**
         * Contains the methods for getting and setting the strings, language lists, and bounding boxes of recognized
         * text blocks.
         * You are advised to use <code>Block</code> to obtain the objects of this class.
         *
         * @param languageList language list
         * @param interval text interval relative to the next item
         * @param border bounding box
         * @param textString text string
         * @param possibility text deterministic confidence
         */
        private Character(List<TextLanguage> languageList, Interval interval, Rect border,
                String textString, float possibility) {
            super(languageList, interval, border, textString, possibility);
        }

        /**
         * Languages, interval and border are taken from this single character; nothing is
         * inherited from the word.
         */
        private static Character createCharacter(Char character, float scale) {
            List<TextLanguage> languages = createLanguageList(character.getLanguages());
            Interval interval = Interval.createInterval(character.getBreakType());
            Rect border = DocumentUtils.createBorder(character.getCoords(), scale);
            return new Character(languages, interval, border, character.getValue(), (float) character.getConfidence());
        }
    }

    /**
     * basic data structure including confidence, language list, and bounding box.
     */
    public static class Base {
        private final String textString;

        private final List<TextLanguage> languages;

        private final Interval interval;

        private final Rect border;

        private final float possibility;

        /**
         * All fields are set once here and never changed. The lists are stored as given, not
         * copied.
         */
        Base(List<TextLanguage> languages, Interval interval, Rect border, String textString, float possibility) {
            this.textString = textString;
            this.languages = languages;
            this.interval = interval;
            this.border = border;
            this.possibility = possibility;
        }

        /**
         * Get bounding box.
         *
         * @return bounding box
         */
        public Rect getBorder() {
            return border;
        }

        /**
         * Get <code>Interval</code>. The <code>Interval</code> is the text interval relative to the next item
         * (block, session, line, word, and character) in the same text paragraph or table cell.
         *
         * @return {@link Interval}
         */
        public Interval getInterval() {
            return interval;
        }

        /**
         * Get language list.
         *
         * @return language list
         */
        public List<TextLanguage> getLanguageList() {
            return languages;
        }

        /**
         * Get confidence.
         *
         * @return the confidence of identifying the current object and the boundary
         */
        public Float getPossibility() {
            // The float is boxed into a Float, so the result is never null.
            return possibility;
        }

        /**
         * descriptive string
         */
        public String getStringValue() {
            return textString;
        }
    }
}
