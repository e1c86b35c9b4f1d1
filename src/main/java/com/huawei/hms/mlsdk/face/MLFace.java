/*
 * Holds one detected face: position, size, three rotation angles, key points, shape contours,
 * emotion and feature scores, and a tracking id, all set once by the constructor. The list getters
 * return a new empty list instead of null. Lookups by type scan the stored lists in order and
 * return the first match. The border rectangle is computed once at construction and does not
 * follow later changes to the stored PointF.
 */
package com.huawei.hms.mlsdk.face;

import android.graphics.PointF;
import android.graphics.Rect;

import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.internal.client.Objects;

import java.util.ArrayList;
import java.util.List;

public class MLFace {
    public static final float UNANALYZED_POSSIBILITY = -1.0f;

    private List<MLPosition> allPoints;
    private Rect border;
    private PointF coordinatePoint;
    private MLFaceEmotion emotions;
    private MLFaceFeature features;
    private float height;
    private List<MLFaceKeyPoint> keyPoints;
    private List<MLFaceShape> faceShapes;
    private float rotationAngleX;
    private float rotationAngleY;
    private float rotationAngleZ;
    private int trackingId;
    private float width;

    /**
     * Keeps the list and object references as passed, without copying them. p must not be null,
     * because border is derived from it.
     */
    public MLFace(int tracingId, PointF p, float width, float height, float eulerX, float eulerY, float eulerZ, List<MLFaceKeyPoint> keyPoints, List<MLFaceShape> faceShapes, MLFaceEmotion emotions, MLFaceFeature features, List<MLPosition> allPoints) {
        this.trackingId = tracingId;
        this.coordinatePoint = p;
        this.width = width;
        this.height = height;
        this.rotationAngleX = eulerX;
        this.rotationAngleY = eulerY;
        this.rotationAngleZ = eulerZ;
        this.keyPoints = keyPoints;
        this.faceShapes = faceShapes;
        this.emotions = emotions;
        this.features = features;
        this.allPoints = allPoints;
        // Each edge is truncated to int separately; for example, p (10.7, 20.2) with width 30.6
        // and height 40.0 gives Rect(10, 20, 41, 60).
        this.border = new Rect((int) this.coordinatePoint.x, (int) this.coordinatePoint.y, (int) (this.coordinatePoint.x + width), (int) (this.coordinatePoint.y + height));
    }

    public List<MLPosition> getAllPoints() {
        List<MLPosition> allPoints = this.allPoints;
        // When no list was stored, each call builds a fresh empty list, so adding to it does not
        // change this face.
        return allPoints != null ? allPoints : new ArrayList<>();
    }

    public Rect getBorder() {
        return this.border;
    }

    public PointF getCoordinatePoint() {
        return this.coordinatePoint;
    }

    public MLFaceEmotion getEmotions() {
        return this.emotions;
    }

    /**
     * Scans in order, skipping null entries, and returns the first key point whose type equals the
     * argument; it returns null when the list is null, empty or has no match.
     */
    public MLFaceKeyPoint getFaceKeyPoint(int type) {
        List<MLFaceKeyPoint> list = this.keyPoints;
        if (list == null || list.size() <= 0) {
            return null;
        }
        for (int i = 0; i < this.keyPoints.size(); i++) {
            MLFaceKeyPoint keyPoint = this.keyPoints.get(i);
            if (keyPoint != null && keyPoint.getType() == type) {
                return keyPoint;
            }
        }
        return null;
    }

    public List<MLFaceKeyPoint> getFaceKeyPoints() {
        List<MLFaceKeyPoint> list = this.keyPoints;
        return list != null ? list : new ArrayList<>();
    }

    /**
     * There are three outcomes. No stored shapes give an empty shape of the requested type. A
     * non-zero type returns the first stored shape of that type, or an empty one. Type 0 merges
     * the points of every shape.
     */
    public MLFaceShape getFaceShape(int faceShapeType) {
        List<MLFaceShape> list = this.faceShapes;
        if (list == null || list.size() == 0) {
            return new MLFaceShape(faceShapeType, new ArrayList<>());
        }
        if (faceShapeType != 0) {
            for (int i = 0; i < this.faceShapes.size(); i++) {
                if (!(this.faceShapes.get(i) == null || this.faceShapes.get(i).getFaceShapeType() != faceShapeType)) {
                    return this.faceShapes.get(i);
                }
            }
            return new MLFaceShape(faceShapeType, new ArrayList<>());
        }
        // Points are concatenated in list order, skipping null shapes and null point lists; for
        // example, shapes with 3 and 5 points give one shape of 8 points, typed 0.
        List<MLPosition> totalPolygon = new ArrayList<>();
        for (int i = 0; i < this.faceShapes.size(); i++) {
            if (!(this.faceShapes.get(i) == null || this.faceShapes.get(i).getPoints() == null)) {
                totalPolygon.addAll(this.faceShapes.get(i).getPoints());
            }
        }
        return new MLFaceShape(faceShapeType, totalPolygon);
    }

    public List<MLFaceShape> getFaceShapeList() {
        List<MLFaceShape> list = this.faceShapes;
        return list != null ? list : new ArrayList<>();
    }

    public MLFaceFeature getFeatures() {
        return this.features;
    }

    public float getHeight() {
        return this.height;
    }

    public float getRotationAngleX() {
        return this.rotationAngleX;
    }

    public float getRotationAngleY() {
        return this.rotationAngleY;
    }

    public float getRotationAngleZ() {
        return this.rotationAngleZ;
    }

    public int getTracingIdentity() {
        return this.trackingId;
    }

    public float getWidth() {
        return this.width;
    }

    /**
     * These read features directly, and possibilityOfSmiling reads emotions directly, so both
     * objects must have been passed non-null.
     */
    public float opennessOfLeftEye() {
        return this.features.getLeftEyeOpenProbability();
    }

    public float opennessOfRightEye() {
        return this.features.getRightEyeOpenProbability();
    }

    public float possibilityOfSmiling() {
        return this.emotions.getSmilingProbability();
    }

    @Override
    public String toString() {
        // Reports border under the boundingBox label and the rotation angles as eulerX/Y/Z;
        // allPoints, width and height are not included.
        return Objects.toStringHelper(this).attribute("boundingBox", this.border).attribute("trackingId", this.trackingId).attribute("emotions", this.emotions).attribute("features", this.features).attribute("eulerX", this.rotationAngleX).attribute("eulerY", this.rotationAngleY).attribute("eulerZ", this.rotationAngleZ).attribute("keyPoints", this.keyPoints).attribute("faceShapes", faceShapes).toString();
    }
}
