package com.huawei.hms.mlsdk.document.internal.client;

import android.graphics.Point;
import android.graphics.Rect;

import com.huawei.hms.mlsdk.cloud.Coord;
import com.huawei.hms.mlsdk.document.internal.client.bo.Language;
import com.huawei.hms.mlsdk.text.TextLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the cloud document answer's outlines and languages into frame geometry and languages.
 */
public final class DocumentUtils {
    private DocumentUtils() {
    }

    /**
     * The box around all outline points, scaled from the uploaded image back to the frame. Null
     * or empty input gives null. Example: (10,20) and (30,5) with scale 2 give Rect(20,10,60,40).
     */
    public static Rect createBorder(List<Coord> coords, float scale) {
        if (coords == null || coords.isEmpty()) {
            return null;
        }
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Coord coord : coords) {
            left = Math.min(left, coord.getX());
            top = Math.min(top, coord.getY());
            right = Math.max(right, coord.getX());
            bottom = Math.max(bottom, coord.getY());
        }
        return new Rect(Math.round(left * scale), Math.round(top * scale), Math.round(right * scale),
                Math.round(bottom * scale));
    }

    /**
     * The outline points scaled back to the frame, in order. Null input gives an empty list.
     */
    public static List<Point> coordsToPoints(List<Coord> coords, float scale) {
        List<Point> points = new ArrayList<>();
        if (coords != null) {
            for (Coord coord : coords) {
                points.add(new Point(Math.round(coord.getX() * scale), Math.round(coord.getY() * scale)));
            }
        }
        return points;
    }

    public static TextLanguage language(Language language) {
        return new TextLanguage(language.getLanguage());
    }
}
