/*
 * Pairs a contour type with a list of positions in final fields; the list is stored and returned
 * as the same reference, not copied.
 */
package com.huawei.hms.mlsdk.face;

import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.internal.client.Objects;

import java.util.List;

/**
 * One contour of a face: its type and the points along it.
 */
public class MLFaceShape {
    private final int faceShapeType;

    private final List<MLPosition> points;

    public MLFaceShape(int faceShapeType, List<MLPosition> points) {
        this.faceShapeType = faceShapeType;
        this.points = points;
    }

    public int getFaceShapeType() {
        return faceShapeType;
    }

    public List<MLPosition> getPoints() {
        return points;
    }

    @Override
    public String toString() {
        // Prints only the number of points, not their coordinates, and shows a null list as 0
        // instead of failing.
        return Objects.toStringHelper(this).attribute("type", faceShapeType)
                .attribute("points", points == null ? 0 : points.size()).toString();
    }
}
