/*
 * Converts remote OCR results into MLText structures and converts MLFrame input into the remote
 * ImageFrame. textParcelToBlock flattens the pages of all documents and groups them by page index
 * and then by line index. lineSparseArrayToBlock turns each group into a Block: it builds each
 * TextLine from its words and derives the block's text, mean confidence, bounding rect and rotated
 * corner box. The two compare overloads carry the corner computation: points are moved into the
 * frame of the first line, boxed there, and moved back.
 */
package com.huawei.hms.mlsdk.text.internal.client;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

import ocr.remote.text.ImageFrame;
import ocr.remote.text.TextBlock;
import ocr.remote.text.TextDocument;
import ocr.remote.text.TextPage;
import ocr.remote.text.TextResult;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.TextLanguage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

final class TextUtils {
    /**
     * Converting MLFrame to ImageFrame
     *
     * @param frame MLFrame instance
     * @return ImageFrame instance
     */
    public static ImageFrame convert(MLFrame frame) {
        ImageFrame imageFrame = new ImageFrame();
        MLFrame.Property property = frame.acquireProperty();

        imageFrame.width = property.getWidth();
        imageFrame.height = property.getHeight();
        imageFrame.format = property.getFormatType();
        imageFrame.rotation = property.getQuadrant();

        ByteBuffer buff = frame.getByteBuffer();
        if (buff != null) {
            // array() hands over the buffer's whole backing array, not a copy and regardless of
            // position, and it throws for buffers without an accessible array, such as direct or
            // read-only ones.
            imageFrame.data = buff.array();
        }

        imageFrame.bitmap = frame.readBitmap();

        return imageFrame;
    }

    static MLText.Word elementParcelToElement(TextBlock textBlock) {
        List<TextLanguage> languageList = new ArrayList<>();
        languageList.add(new TextLanguage(textBlock.language));

        return new MLText.Word(textBlock.text, textBlock.getBounds(),
                languageList, TextUtils.pointsToArray(textBlock.getCorners()), textBlock.confidence);
    }

    /**
     * Returns the four corners of a box that encloses every line's vertexes and is rotated like
     * the first line. Example with a rotating degree of 0: lines spanning (10,20) to (50,30) and
     * (12,40) to (60,52) give corners (10,20), (60,20), (60,52), (10,52).
     */
    static Point[] getCornerPoints(List<MLText.TextLine> allLines) {
        if (allLines.size() == 0) {
            return new Point[0];
        }

        int maxX, maxY, minX, minY;
        minX = minY = Integer.MAX_VALUE;
        maxX = maxY = Integer.MIN_VALUE;

        for (int i = 0; i < allLines.size(); ++i) {
            // Each line is expressed relative to the first line's first vertex and rotated back by
            // the first line's angle, so the min/max box below is aligned with that line.
            Point[] vertexes = compare(allLines.get(i), allLines.get(0));
            for (Point p : vertexes) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
        }
        return compare(minX, minY, maxX, maxY, allLines.get(0));
    }

    static MLText.TextLine lineParcelToLine(TextPage linePage) {
        List<TextLanguage> languageList = new ArrayList<>();
        languageList.add(new TextLanguage(linePage.language));

        List<MLText.Word> elementList = new ArrayList<>();
        for (TextBlock block : linePage.getBlocks()) {
            MLText.Word element = elementParcelToElement(block);
            elementList.add(element);
        }

        return new MLText.TextLine(linePage.text, linePage.getBounds(),
                languageList,
                elementList,
                TextUtils.pointsToArray(linePage.getCorners()),
                linePage.confidence);
    }

    /**
     * Null or empty input yields null, which also keeps count above zero for the average below.
     */
    static MLText.Block lineSparseArrayToBlock(SparseArray<TextPage> sparseLinePages) {
        if (sparseLinePages == null || sparseLinePages.size() == 0) {
            return null;
        }

        StringBuilder stringValue = new StringBuilder();
        List<TextLanguage> languageList = new ArrayList<>();
        List<MLText.TextLine> lines = new ArrayList<>();

        int count = sparseLinePages.size();
        float confidence = 0.0f;
        // valueAt walks keys in ascending order, so lines are joined in line-index order.
        for (int i = 0; i < count; i++) {
            TextPage textlineParcel = sparseLinePages.valueAt(i);
            MLText.Base line = lineParcelToLine(textlineParcel);
            lines.add((MLText.TextLine) line);
            confidence += textlineParcel.confidence;

            if (stringValue.length() > 0) {
                stringValue.append("\n");
            }
            stringValue.append(line.getStringValue());
            languageList.add(new TextLanguage(textlineParcel.language));
        }

        Point[] corners = TextUtils.getCornerPoints(lines);
        Rect rect = TextUtils.pointsToRect(lines);

        // Confidence is the plain mean over lines, e.g. 0.9 and 0.7 give 0.8.
        return new MLText.Block(stringValue.toString(), rect, languageList, lines, corners, confidence / count);
    }

    static Point[] pointsToArray(List<Point> pointersList) {
        if (pointersList == null || pointersList.size() <= 0) {
            return new Point[0];
        }
        Point[] pointersArray = new Point[pointersList.size()];
        for (int i = 0; i < pointersList.size(); i++) {
            pointersArray[i] = pointersList.get(i);
        }

        return pointersArray;
    }

    /**
     * Gives axis-aligned bounds of all line vertexes, unlike the rotated corners; an empty list
     * keeps the sentinels and gives Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE).
     */
    static Rect pointsToRect(List<MLText.TextLine> allLines) {
        int maxX, maxY, minX, minY;

        minX = minY = Integer.MAX_VALUE;
        maxX = maxY = Integer.MIN_VALUE;
        for (MLText.TextLine line : allLines) {
            for (Point p : line.getVertexes()) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
        }
        return new Rect(minX, minY, maxX, maxY);
    }

    static SparseArray<MLText.Block> textParcelToBlock(TextResult textParcel) {
        // A null result, a null list or no documents yield an empty array, so callers never get
        // null.
        if (textParcel == null || textParcel.getDocuments() == null || textParcel.getDocuments().size() == 0) {
            return new SparseArray<>();
        }

        SparseArray<SparseArray<TextPage>> pagesByIndex = new SparseArray<>();
        List<TextDocument> documentList = textParcel.getDocuments();

        List<TextPage> textPages = new ArrayList<>();
        for (TextDocument document : documentList) {
            List<TextPage> pageList = document.getPages();
            if (pageList == null || pageList.size() == 0) {
                continue;
            }

            textPages.addAll(pageList);
        }

        int count = textPages.size();
        for (int i = 0; i < count; i++) {
            TextPage linePage = textPages.get(i);
            int pageIndex = linePage.getPageIndex();
            int lineIndex = linePage.lineIndex;

            SparseArray<TextPage> sparseLinePages = pagesByIndex.get(pageIndex);
            if (sparseLinePages == null) {
                sparseLinePages = new SparseArray<>();
                pagesByIndex.append(pageIndex, sparseLinePages);
            }

            // A repeated line index within one page replaces the earlier line.
            sparseLinePages.append(lineIndex, linePage);
        }

        SparseArray<MLText.Block> blocks = new SparseArray<>(pagesByIndex.size());
        for (int i = 0; i < pagesByIndex.size(); i++) {
            int key = pagesByIndex.keyAt(i);
            SparseArray<TextPage> linePages = pagesByIndex.valueAt(i);
            // The result maps each page index to one Block built from all lines that carry that
            // index.
            blocks.append(key, TextUtils.lineSparseArrayToBlock(linePages));
        }

        return blocks;
    }

    private static Point[] compare(MLText.TextLine textElement, MLText.TextLine bestLine) {
        // Negated first vertex of the reference line; adding it moves that vertex to the origin
        // before rotating.
        int xOffset = -bestLine.getVertexes()[0].x;
        int yOffset = -bestLine.getVertexes()[0].y;

        double sinA = Math.sin(Math.toRadians(bestLine.getRotatingDegree()));
        double cosA = Math.cos(Math.toRadians(bestLine.getRotatingDegree()));

        Point[] vertexes = textElement.getVertexes();
        Point[] target = new Point[vertexes.length];

        for (int i = 0; i < vertexes.length; i++) {
            target[i] = new Point(vertexes[i].x, vertexes[i].y);
            target[i].offset(xOffset, yOffset);

            double x = target[i].x;
            double y = target[i].y;
            // Rotates by minus the reference angle; the int cast truncates toward zero, so
            // coordinates can shift by less than one pixel.
            target[i].x = (int) (x * cosA + y * sinA);
            target[i].y = (int) (-x * sinA + y * cosA);
        }
        return target;
    }

    /**
     * Inverse of the other overload: rotates the box corners by plus the line's angle and then
     * adds back its first vertex, which restores image coordinates.
     */
    private static Point[] compare(int minX, int minY, int maxX, int maxY, MLText.TextLine textElement) {
        int xOffset = textElement.getVertexes()[0].x;
        int yOffset = textElement.getVertexes()[0].y;

        double sinA = Math.sin(Math.toRadians(textElement.getRotatingDegree()));
        double cosA = Math.cos(Math.toRadians(textElement.getRotatingDegree()));

        // Corners run min/min, max/min, max/max, min/max in the rotated frame.
        Point[] vertexes = new Point[] {
                new Point(minX, minY),
                new Point(maxX, minY),
                new Point(maxX, maxY),
                new Point(minX, maxY),
        };

        for (int i = 0; i < vertexes.length; i++) {
            double x = vertexes[i].x;
            double y = vertexes[i].y;
            // Rotation comes before the offset here, the reverse of the first overload, so the two
            // undo each other apart from int truncation.
            vertexes[i].x = (int) (x * cosA - y * sinA);
            vertexes[i].y = (int) (x * sinA + y * cosA);
            vertexes[i].offset(xOffset, yOffset);
        }
        return vertexes;
    }
}
