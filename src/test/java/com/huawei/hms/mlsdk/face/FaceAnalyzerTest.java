/*
 * Tests the face and 3D face analyzers on a 100 x 80 white picture, with or without one dark 40 x
 * 40 square, which they report as a single face whose border equals the square. The checks cover
 * key points and shapes placed at fractions of that square, sync and async answers, and the effect
 * of the key point, shape and minimum-proportion settings. They also check that analyzers created
 * with equal settings are one and the same instance, and the 3D face's projection and view
 * matrices. The application is initialized before each test and passed to the create methods.
 */
package com.huawei.hms.mlsdk.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.face.face3d.ML3DFace;
import com.huawei.hms.mlsdk.face.face3d.ML3DFaceAnalyzer;
import com.huawei.hms.mlsdk.face.face3d.ML3DFaceAnalyzerSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceAnalyzerTest {
    /** The dark square drawn on white: 40 x 40 at (20, 10) in a 100 x 80 frame. */
    private static final Rect SQUARE = new Rect(20, 10, 60, 50);

    private MLApplication app;

    @Before
    public void setUp() {
        // It is initialized before each test because the create methods below take the
        // application.
        app = MLApplication.initialize(RuntimeEnvironment.getApplication());
    }

    private static Bitmap picture(boolean withSquare) {
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (withSquare) {
            Paint paint = new Paint();
            // A dark colour on white, which the analyzers are expected to find as the only face.
            paint.setColor(Color.rgb(30, 30, 40));
            new Canvas(bitmap).drawRect(SQUARE, paint);
        }
        return bitmap;
    }

    /** NV21 bytes of the picture, turned a quarter (quadrant 1). */
    private static MLFrame turnedFrame() {
        // The bytes come from converting the squared picture to NV21; the new property keeps the
        // 100 x 80 size but adds quadrant 1, so the analyzer treats the frame as turned.
        ByteBuffer nv21 = MLFrame.fromBitmap(picture(true)).getFrame(false, true).getByteBuffer();
        MLFrame.Property property = new MLFrame.Property.Creator().setFormatType(ImageFormat.NV21)
                .setWidth(100).setHeight(80).setQuadrant(1).create();
        return MLFrame.fromByteArray(nv21.array(), property);
    }

    @Test
    public void faceAnalyzerFindsTheSquareSyncAndAsync() throws Exception {
        // Key point type 1 and shape type 2 turn on the 12 key points and 4 shape lists checked
        // below; the default setting in the next test gives neither.
        MLFaceAnalyzerSetting setting = new MLFaceAnalyzerSetting.Factory().setKeyPointType(1).setShapeType(2).create();
        MLFaceAnalyzer analyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(setting);

        SparseArray<MLFace> faces = analyzer.analyseFrame(MLFrame.fromBitmap(picture(true)));
        assertEquals(1, faces.size());
        MLFace face = faces.get(0);
        assertEquals(SQUARE, face.getBorder());
        assertEquals(12, face.getFaceKeyPoints().size());
        // Key point 7 sits 0.35 of the square's side in from its top-left corner, that is 20 + 14
        // = 34 across and 10 + 14 = 24 down, at zero depth.
        MLPosition leftEye = face.getFaceKeyPoint(7).getPoint();
        assertEquals(20 + 0.35f * 40, leftEye.getX(), 0.01f);
        assertEquals(10 + 0.35f * 40, leftEye.getY(), 0.01f);
        assertEquals(0f, leftEye.getZ(), 0f);
        assertEquals(4, face.getFaceShapeList().size());
        assertEquals(40, face.getFaceShape(0).getPoints().size());
        assertEquals(1f, face.opennessOfLeftEye(), 0f);
        assertEquals(1f, face.opennessOfRightEye(), 0f);
        assertEquals(1f, face.possibilityOfSmiling(), 0f);

        // The analyzer is stopped before the async call and still answers it, and destroy then
        // ends the test.
        analyzer.stop();
        List<MLFace> async = Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(picture(true))));
        assertEquals(1, async.size());
        assertEquals(SQUARE, async.get(0).getBorder());
        analyzer.destroy();
    }

    @Test
    public void faceAnalyzerAppliesItsSettings() {
        MLFaceAnalyzer plain = MLFaceAnalyzer.create(app, new MLFaceAnalyzerSetting.Factory().create());
        // With no square there are no faces; with the square, the default setting leaves both the
        // key points and the shapes empty.
        assertEquals(0, plain.analyseFrame(MLFrame.fromBitmap(picture(false))).size());
        MLFace face = plain.analyseFrame(MLFrame.fromBitmap(picture(true))).get(0);
        assertTrue(face.getFaceKeyPoints().isEmpty());
        assertTrue(face.getFaceShapeList().isEmpty());

        // A turned frame keeps a face only when its width is above the proportion of the frame
        // height: 40 / 80 here.
        MLFaceAnalyzer half = MLFaceAnalyzer.create(app, new MLFaceAnalyzerSetting.Factory().setMinFaceProportion(0.5f).create());
        // Proportion 0.5 needs a width above 0.5 * 80 = 40, and the square's 40 is not above it,
        // so no face is kept; 0.4 needs a width above 32, so the square is kept.
        assertEquals(0, half.analyseFrame(turnedFrame()).size());
        MLFaceAnalyzer less = MLFaceAnalyzer.create(app, new MLFaceAnalyzerSetting.Factory().setMinFaceProportion(0.4f).create());
        assertEquals(SQUARE, less.analyseFrame(turnedFrame()).get(0).getBorder());
    }

    @Test
    public void analyzersAreSharedPerSetting() {
        MLFaceAnalyzerSetting setting = new MLFaceAnalyzerSetting.Factory().setPerformanceType(2).create();
        MLFaceAnalyzer analyzer = MLFaceAnalyzer.create(app, setting);
        // A second setting with the same performance type gives the very same analyzer, while a
        // default setting gives another; the 3D analyzer follows the same rule, with tracing
        // allowed making the difference.
        assertSame(analyzer, MLFaceAnalyzer.create(app, new MLFaceAnalyzerSetting.Factory().setPerformanceType(2).create()));
        assertNotSame(analyzer, MLFaceAnalyzer.create(app, new MLFaceAnalyzerSetting.Factory().create()));

        ML3DFaceAnalyzer analyzer3D = ML3DFaceAnalyzer.create(app, new ML3DFaceAnalyzerSetting.Factory().create());
        assertSame(analyzer3D, ML3DFaceAnalyzer.create(app, new ML3DFaceAnalyzerSetting.Factory().create()));
        assertNotSame(analyzer3D, ML3DFaceAnalyzer.create(app, new ML3DFaceAnalyzerSetting.Factory().setTracingAllowed(true).create()));
    }

    @Test
    public void face3DAnalyzerFindsTheSquareWithItsCamera() throws Exception {
        ML3DFaceAnalyzer analyzer = ML3DFaceAnalyzer.create(app, new ML3DFaceAnalyzerSetting.Factory().create());
        // The blank picture gives an empty result, so the face below comes only from the square.
        assertEquals(0, analyzer.analyseFrame(MLFrame.fromBitmap(picture(false))).size());

        ML3DFace face = analyzer.analyseFrame(MLFrame.fromBitmap(picture(true))).get(0);
        // The bounding box is checked through toString, by matching the square's string form
        // inside it.
        assertTrue(face.toString().contains("boundingBox={" + SQUARE + "}"));
        List<MLPosition> keyPoints = face.get3DKeyPoints(ML3DFace.LANDMARK_FIVE);
        // LANDMARK_FIVE asks for the five-point set.
        assertEquals(5, keyPoints.size());
        // The first is the left eye's centre, the last the right mouth corner.
        assertEquals(20 + 0.35f * 40, keyPoints.get(0).getX(), 0.01f);
        assertEquals(10 + 0.35f * 40, keyPoints.get(0).getY(), 0.01f);
        // The right mouth corner sits 0.65 of the side across, at 20 + 26 = 46.
        assertEquals(20 + 0.65f * 40, keyPoints.get(4).getX(), 0.01f);

        // Focal length 100 over a 100 x 80 frame; the face, 0.15 over 40 pixels, is 0.375 deep.
        float[] projection = new float[16];
        // Near 1 and far 101 give projection[10] = -(101 + 1) / (101 - 1) = -1.02; projection[0]
        // is 2 * 100 / 100 = 2 for the width and projection[5] is 2 * 100 / 80 = 2.5 for the
        // height.
        face.get3DProjectionMatrix(projection, 1f, 101f);
        assertEquals(2f, projection[0], 1e-5f);
        assertEquals(2.5f, projection[5], 1e-5f);
        assertEquals(-1.02f, projection[10], 1e-5f);
        float[] view = new float[16];
        face.get3DViewMatrix(view);
        assertEquals(1f, view[0], 0f);
        // view[11] is the negated depth, and view[3] is the x offset: square centre 40 minus frame
        // centre 50, times depth 0.375, over focal length 100, giving -0.0375.
        assertEquals(-0.375f, view[11], 1e-5f);
        assertEquals((40 - 50) * 0.375f / 100, view[3], 1e-5f);

        List<ML3DFace> async = Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(picture(true))));
        assertEquals(1, async.size());
    }
}
