/*
 * Converts face-analyzer settings into the remote detector's DetectorOptions, and turns each
 * DetectedFace it returns into an MLFace or ML3DFace. The two create overloads build options
 * before a detection call, while toMLFace and toML3DFace run afterwards on each returned face.
 * toMLFace relies on toMLFaceKeyPoint, toMLFaceShape and toMLPoint to convert landmarks and
 * contours point by point. All methods are static and keep no state.
 */
package com.huawei.hms.mlsdk.face.internal.client;

import android.graphics.PointF;

import lib.platform.ml.base.core.util.HmsLogger;
import face.remote.DetectedFace;
import face.remote.DetectorOptions;
import face.remote.FaceContour;
import face.remote.FaceEulerAngles;
import face.remote.FaceLandmark;
import face.remote.Point3D;

import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;
import com.huawei.hms.mlsdk.face.MLFaceEmotion;
import com.huawei.hms.mlsdk.face.MLFaceFeature;
import com.huawei.hms.mlsdk.face.MLFaceKeyPoint;
import com.huawei.hms.mlsdk.face.MLFaceShape;
import com.huawei.hms.mlsdk.face.face3d.ML3DFace;
import com.huawei.hms.mlsdk.face.face3d.ML3DFaceAnalyzerSetting;
import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

public class FaceHelper {
    /**
     * Copies each setting getter into a DetectorOptions field in the order shown, such as
     * getKeyPointType into detectorMode and getMinFaceProportion into scale, while allowLandmarks
     * is set to false here. A null setting yields a DetectorOptions with its constructor defaults.
     */
    public static DetectorOptions create(MLFaceAnalyzerSetting setting) {
        DetectorOptions options = new DetectorOptions();
        if (setting != null) {
            options.detectorMode = setting.getKeyPointType();
            options.landmarkType = setting.getShapeType();
            options.classificationType = setting.getFeatureType();
            options.minFaceSize = setting.getPerformanceType();
            options.allowLandmarks = false;
            options.allowClassification = setting.isPoseDisabled();
            options.allowTracking = setting.isTracingAllowed();
            options.maxFaces = setting.getTracingMode();
            options.preciseMode = setting.isMaxSizeFaceOnly();
            options.scale = setting.getMinFaceProportion();
        }
        return options;
    }

    /**
     * The outline array is sized before the null check, so it always has two slots per faceOutline
     * point. That array and both eye lists are filled only when leftEyeContour is non-null;
     * otherwise the face gets empty eye lists and a zero-filled outline array.
     */
    public static ML3DFace toML3DFace(DetectedFace detectedFace, String attribute) {
        ArrayList<MLPosition> leftEyePoints = new ArrayList<>();
        ArrayList<MLPosition> rightEyePoints = new ArrayList<>();
        float[] fArr = new float[(detectedFace.faceOutline.size() * 2)];
        if (detectedFace.leftEyeContour != null) {
            for (Point3D point3D : detectedFace.leftEyeContour) {
                leftEyePoints.add(new MLPosition(Float.valueOf(point3D.x), Float.valueOf(point3D.y), Float.valueOf(point3D.z)));
            }
            // Flattens the outline into interleaved x,y pairs, with i advancing by two per point:
            // three points give an fArr of length 6 laid out as x0,y0,x1,y1,x2,y2.
            int i = 0;
            for (PointF pointF : detectedFace.faceOutline) {
                int yIndex = i + 1;
                fArr[i] = pointF.x;
                i = yIndex + 1;
                fArr[yIndex] = pointF.y;
            }
            // The right eye points are collected only inside the leftEyeContour check, with all
            // three coordinates kept as for the left eye.
            for (Point3D rightEyePoint : detectedFace.rightEyeContour) {
                rightEyePoints.add(new MLPosition(Float.valueOf(rightEyePoint.x), Float.valueOf(rightEyePoint.y), Float.valueOf(rightEyePoint.z)));
            }
        }
        return new ML3DFace(detectedFace.faceType, detectedFace.noseBase, detectedFace.boundsLeft, detectedFace.boundsTop, detectedFace.mouthCenterX, detectedFace.mouthCenterY, detectedFace.mouthWidth, leftEyePoints, rightEyePoints, fArr, attribute);
    }

    /**
     * Landmarks become key points with null entries skipped, contours become shapes, and
     * contourPoints become 2D positions. The remaining numeric fields go to the MLFace,
     * MLFaceEmotion and MLFaceFeature constructors in the argument order shown.
     */
    public static MLFace toMLFace(DetectedFace detectedFace) {
        ArrayList<MLFaceKeyPoint> keyPoints = new ArrayList<>();
        for (FaceLandmark faceLandmark : detectedFace.landmarks) {
            if (faceLandmark != null) {
                keyPoints.add(toMLFaceKeyPoint(faceLandmark));
            }
        }
        ArrayList<MLFaceShape> faceShapes = new ArrayList<>();
        try {
            for (FaceContour faceContour : detectedFace.contours) {
                faceShapes.add(toMLFaceShape(faceContour));
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            HmsLogger.error("FaceHelper", StringBuilderFactory.createBuilder("failed to translate Parcel to MLFaceShape:").append(e2.getMessage()).toString());
        }
        ArrayList<MLPosition> contourPositions = new ArrayList<>();
        List<PointF> contourPoints = detectedFace.contourPoints;
        // A null contourPoints list gives an empty position list rather than a failure.
        if (contourPoints != null) {
            for (PointF pointF : contourPoints) {
                contourPositions.add(new MLPosition(Float.valueOf(pointF.x), Float.valueOf(pointF.y)));
            }
        }
        return new MLFace(detectedFace.faceType, detectedFace.noseBase, detectedFace.boundsLeft, detectedFace.boundsTop, detectedFace.boundsRight, detectedFace.boundsBottom, detectedFace.pitchAngle, keyPoints, faceShapes, new MLFaceEmotion(detectedFace.leftEyeOpenProbability, detectedFace.leftEarX, detectedFace.leftEarY, detectedFace.rightEarX, detectedFace.rightEarY, detectedFace.leftCheekX, detectedFace.leftCheekY), new MLFaceFeature(detectedFace.smilingProbability, detectedFace.rightEyeOpenProbability, detectedFace.rightCheekX, detectedFace.rollAngle, detectedFace.rightCheekY, detectedFace.yawAngle, detectedFace.contourCount), contourPositions);
    }

    /**
     * The position comes from the landmark's pose angles through toMLPoint, paired with the
     * landmark type.
     */
    static MLFaceKeyPoint toMLFaceKeyPoint(FaceLandmark faceLandmark) {
        return new MLFaceKeyPoint(toMLPoint(faceLandmark.pose), faceLandmark.type);
    }

    /**
     * Each FaceEulerAngles entry of the contour becomes one MLPosition, in the same order, under
     * the contour's type.
     */
    static MLFaceShape toMLFaceShape(FaceContour faceContour) {
        ArrayList<MLPosition> positions = new ArrayList<>();
        for (FaceEulerAngles faceEulerAngles : faceContour.getAngles()) {
            positions.add(toMLPoint(faceEulerAngles));
        }
        return new MLFaceShape(faceContour.getContourType(), positions);
    }

    /**
     * The three Euler components become the x, y and z of a 3D MLPosition.
     */
    static MLPosition toMLPoint(FaceEulerAngles faceEulerAngles) {
        return new MLPosition(faceEulerAngles.getEulerX(), faceEulerAngles.getEulerY(), faceEulerAngles.getEulerZ());
    }

    /**
     * Most values are fixed for 3D analysis: detectorMode 0, landmarkType 3, classificationType 1,
     * landmarks and classification on, and maxFaces 1. Only minFaceSize and tracking come from the
     * setting, and a null setting leaves the defaults.
     */
    public static DetectorOptions create(ML3DFaceAnalyzerSetting setting) {
        DetectorOptions options = new DetectorOptions();
        if (setting != null) {
            options.detectorMode = 0;
            options.landmarkType = 3;
            options.classificationType = 1;
            options.minFaceSize = setting.getPerformanceType();
            options.allowLandmarks = true;
            options.allowClassification = true;
            options.allowTracking = setting.isTracingAllowed();
            options.maxFaces = 1;
        }
        return options;
    }
}
