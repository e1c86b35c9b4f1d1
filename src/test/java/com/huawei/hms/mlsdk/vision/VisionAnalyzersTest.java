/*
 * Tests cloud and on-device image classification, object detection and segmentation against one
 * 200 x 200 bitmap. The bitmap is white with a 100 x 100 red square, so red is a quarter of the
 * pixels and white three quarters. Before each test, setUp starts a fresh MLCloudServer and builds
 * the app pointed at it; tearDown closes the server afterwards. Cloud tests call server.subscribe
 * first, and assertLabels checks both the label names and the possibilities against those colour
 * shares.
 */
package com.huawei.hms.mlsdk.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.classification.MLImageClassification;
import com.huawei.hms.mlsdk.classification.MLImageClassificationAnalyzer;
import com.huawei.hms.mlsdk.classification.MLLocalClassificationAnalyzerSetting;
import com.huawei.hms.mlsdk.classification.MLRemoteClassificationAnalyzerSetting;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.huawei.hms.mlsdk.objects.MLObject;
import com.huawei.hms.mlsdk.objects.MLObjectAnalyzer;
import com.huawei.hms.mlsdk.objects.MLObjectAnalyzerSetting;

import com.huawei.hms.mlsdk.cloud.CloudApp;

import mlcloud.MLCloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Image classification (cloud and on-device), object detection and segmentation of a red square
 * on white, through the module stand-ins and the ML cloud stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisionAnalyzersTest {
    /**
     * Rect.contains includes left and top but excludes right and bottom, so the square covers x
     * and y from 50 to 149. That is 10000 of 40000 pixels, the 1/4 share the label checks expect.
     */
    private static final Rect SQUARE = new Rect(50, 50, 150, 150);

    private MLCloudServer server;

    private MLApplication app;

    private Bitmap bitmap;

    @Before
    public void setUp() throws Exception {
        server = MLCloudServer.start();
        app = CloudApp.pointedAt(server);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i sits at column i % 200 and row i / 200. For example, index 20150 is (150,
            // 100); that pixel is white because the right edge is exclusive.
            pixels[i] = SQUARE.contains(i % 200, i / 200) ? Color.RED : Color.WHITE;
        }
        // The int array is read row by row with width 200, which matches the index layout used to
        // fill it.
        bitmap = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void cloudLabelsNameTheColoursByTheirShares() throws Exception {
        // Subscribing "app-1" is what separates this test from the refusal test below, which gets
        // no labels without it.
        server.subscribe("app-1");
        MLImageClassificationAnalyzer analyzer = MLImageClassificationAnalyzer.create(app,
            new MLRemoteClassificationAnalyzerSetting.Factory().setMinAcceptablePossibility(0.1f).create());
        // The synchronous path (SparseArray turned into a list) and the awaited task must both
        // give White then Red, since both shares pass the 0.1 minimum.
        assertLabels(toList(analyzer.analyseFrame(MLFrame.fromBitmap(bitmap))), "White", "Red");
        assertLabels(Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))), "White", "Red");
    }

    @Test
    public void cloudLabelsKeepTheLargestNumberAboveTheMinimumPossibility() throws Exception {
        server.subscribe("app-1");
        // At a 0.5 minimum only White's 0.75 share passes, and Red's 0.25 is dropped.
        MLImageClassificationAnalyzer aboveHalf = MLImageClassificationAnalyzer.create(app,
            new MLRemoteClassificationAnalyzerSetting.Factory().setMinAcceptablePossibility(0.5f).create());
        // With a zero minimum both labels qualify, so the limit of one return alone is what leaves
        // only White, the larger share.
        MLImageClassificationAnalyzer first = MLImageClassificationAnalyzer.create(app,
            new MLRemoteClassificationAnalyzerSetting.Factory().setMinAcceptablePossibility(0f)
                .setLargestNumOfReturns(1).create());
        assertLabels(Tasks.await(aboveHalf.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))), "White");
        assertLabels(Tasks.await(first.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))), "White");
    }

    @Test
    public void cloudLabelsRefusedWithoutSubscription() throws Exception {
        MLImageClassificationAnalyzer analyzer = MLImageClassificationAnalyzer.create(app,
            new MLRemoteClassificationAnalyzerSetting.Factory().create());
        // Without a subscription the synchronous call gives an empty array rather than throwing,
        // while the task below fails.
        assertEquals(0, analyzer.analyseFrame(MLFrame.fromBitmap(bitmap)).size());
        try {
            Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)));
            // Thrown only if the await succeeds. AssertionError is not an ExecutionException, so
            // the catch does not swallow it and the test fails.
            throw new AssertionError("no error");
        } catch (ExecutionException e) {
            // Tasks.await wraps the failure in an ExecutionException whose cause is an MLException
            // with code 9.
            assertEquals(9, ((MLException) e.getCause()).getErrCode());
        }
    }

    @Test
    public void onDeviceLabelsNameTheColoursByTheirShares() throws Exception {
        // The on-device setting needs no subscription and is expected to give the same shares as
        // the cloud.
        MLImageClassificationAnalyzer analyzer = MLImageClassificationAnalyzer.create(app,
            new MLLocalClassificationAnalyzerSetting.Factory().setMinAcceptablePossibility(0.1f).create());
        assertLabels(toList(analyzer.analyseFrame(MLFrame.fromBitmap(bitmap))), "White", "Red");
        // The asynchronous analysis after stop must still return both labels.
        analyzer.stop();
        assertLabels(Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))), "White", "Red");
        analyzer.stop();
    }

    @Test
    public void objectBorderIsTheSquare() throws Exception {
        MLObjectAnalyzer analyzer = MLObjectAnalyzer.create(app, new MLObjectAnalyzerSetting.Factory().create());
        SparseArray<MLObject> objects = analyzer.analyseFrame(MLFrame.fromBitmap(bitmap));
        // With default settings exactly one object comes back: bordered by the square, with no
        // tracing identity and type 0.
        assertEquals(1, objects.size());
        assertEquals(SQUARE, objects.get(0).getBorder());
        assertNull(objects.get(0).getTracingIdentity());
        assertEquals(0, objects.get(0).getTypeIdentity());
        analyzer.stop();
        List<MLObject> again = Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)));
        assertEquals(SQUARE, again.get(0).getBorder());
        analyzer.stop();
    }

    @Test
    public void classifiedObjectsOfDifferentColoursGetDifferentTypes() throws Exception {
        // A blue square beside the red one.
        Bitmap two = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The offsets i % 40 and i / 40 place the blue square at x and y from 155 to 194. That
        // keeps it five pixels clear of the red square's exclusive edge at 150 and inside the 200
        // bound.
        for (int i = 0; i < 40 * 40; i++) {
            two.setPixel(155 + i % 40, 155 + i / 40, Color.BLUE);
        }
        MLObjectAnalyzer analyzer = MLObjectAnalyzer.create(app,
            new MLObjectAnalyzerSetting.Factory().allowMultiResults().allowClassification().create());
        SparseArray<MLObject> objects = analyzer.analyseFrame(MLFrame.fromBitmap(two));
        assertEquals(2, objects.size());
        assertTrue(objects.get(0).getTypeIdentity() != objects.get(1).getTypeIdentity());
        assertTrue(objects.get(0).getTypePossibility() != null && objects.get(1).getTypePossibility() != null);
        analyzer.stop();
    }

    @Test
    public void segmentationMasksTheSquareAsTheSceneAsks() throws Exception {
        MLImageSegmentationAnalyzer analyzer = MLImageSegmentationAnalyzer.create(app,
            new MLImageSegmentationSetting.Factory().create());
        MLImageSegmentation all = analyzer.analyseFrame(MLFrame.fromBitmap(bitmap)).get(0);
        for (int i = 0; i < 200 * 200; i++) {
            // The mask holds one value per pixel in the same row-major order: 1 inside the square
            // and 0 elsewhere.
            assertEquals(SQUARE.contains(i % 200, i / 200) ? 1 : 0, all.getMasks()[i]);
        }
        // Pixel (100, 100) lies inside the square and (10, 10) outside it. The foreground keeps
        // red at the first and is transparent at the second.
        assertEquals(Color.RED, all.getForeground().getPixel(100, 100));
        assertEquals(Color.TRANSPARENT, all.getForeground().getPixel(10, 10));
        int gray = all.getGrayscale().getPixel(100, 100);
        // Equal red and blue channels below 255 mean the grayscale pixel is a gray rather than
        // white.
        assertTrue(Color.red(gray) == Color.blue(gray) && Color.red(gray) < 255);
        assertEquals(bitmap, all.getOriginal());
        analyzer.stop();

        MLImageSegmentation maskOnly = Tasks.await(MLImageSegmentationAnalyzer.create(app,
            new MLImageSegmentationSetting.Factory().setScene(MLImageSegmentationSetting.MASK_ONLY).create())
            .asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)));
        // Index 100 * 200 + 100 is pixel (100, 100), inside the square. In the MASK_ONLY scene the
        // mask is still filled, but foreground and grayscale are null.
        assertEquals(1, maskOnly.getMasks()[100 * 200 + 100]);
        assertNull(maskOnly.getForeground());
        assertNull(maskOnly.getGrayscale());
    }

    /**
     * valueAt walks the array in ascending key order, so the labels keep the order in which the
     * analyzer keyed them.
     */
    private static List<MLImageClassification> toList(SparseArray<MLImageClassification> labels) {
        List<MLImageClassification> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            list.add(labels.valueAt(i));
        }
        return list;
    }

    /** The labels are the names in this order, White with a share of about 3/4, Red 1/4. */
    private static void assertLabels(List<MLImageClassification> labels, String... names) {
        // The count is checked first, so a missing or extra label fails before the loop indexes
        // into the list.
        assertEquals(names.length, labels.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], labels.get(i).getName());
            // A tolerance of 0.03 accepts White from 0.72 to 0.78 and Red from 0.22 to 0.28.
            assertEquals(names[i].equals("White") ? 0.75f : 0.25f, labels.get(i).getPossibility(), 0.03f);
        }
    }
}
