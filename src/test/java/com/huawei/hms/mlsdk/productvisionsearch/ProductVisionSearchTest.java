/*
 * Runs product vision search against a local ML cloud server, reached through a routing system
 * property for the CN root. The server holds two products in set colours, made from solid red and
 * solid blue 32 x 32 images. Each test starts the server, points the route at it and puts the app
 * id in the app's metadata; afterward the route is cleared and the server closed. The tests check
 * that a red square ranks the red product first, that the return count is capped, and how a
 * missing region and an unsubscribed app are refused.
 */
package com.huawei.hms.mlsdk.productvisionsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;

import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.MLRemoteProductVisionSearchAnalyzer;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.MLRemoteProductVisionSearchAnalyzerSetting;

import mlcloud.MLCloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.util.List;

/** Product search against the ML cloud stand-in server, which routing gives for region "CN". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductVisionSearchTest {
    /**
     * This is the routing key for region CN; it is set to the server's URL so requests reach it.
     */
    private static final String ROUTE = "grs.com.huawei.cloud.mlkit.ROOT.CN";

    private MLCloudServer server;

    private MLApplication app;

    @Before
    public void setUp() throws Exception {
        server = MLCloudServer.start();
        System.setProperty(ROUTE, server.getUrl());
        // Each product's image is one solid colour, so a red square should match red-1 and a blue
        // square blue-1.
        server.addProduct("colours", "red-1", "https://shop.example/red", solid(0xFF0000));
        server.addProduct("colours", "blue-1", "https://shop.example/blue", solid(0x0000FF));
        Context context = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("appId", "app-7");
        // App id app-7 in the metadata must match the id later subscribed on the server.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
            .applicationInfo.metaData = meta;
        app = MLApplication.initialize(context);
        app.setAuthorizationToken("token-7");
    }

    @After
    public void tearDown() {
        System.clearProperty(ROUTE);
        server.close();
    }

    @Test
    public void redFrameRanksTheRedProductFirstWithinTheLargestNumber() throws Exception {
        // Without this subscription the server refuses with error 9, as the second test shows.
        server.subscribe("app-7");
        MLRemoteProductVisionSearchAnalyzer analyzer = MLRemoteProductVisionSearchAnalyzer.create(app,
            setting().create());
        List<MLProductVisionSearch> results = Tasks.await(analyzer.asyncAnalyseFrame(frame(Color.RED)));
        analyzer.stop();

        assertEquals(1, results.size());
        MLProductVisionSearch result = results.get(0);
        assertEquals("UNKNOWN", result.getType());
        Rect border = result.getBorder();
        // The border should match the drawn square at (40, 30)-(120, 110), within 2 pixels on each
        // side.
        int[] expected = {40, 30, 120, 110};
        int[] actual = {border.left, border.top, border.right, border.bottom};
        for (int i = 0; i < 4; i++) {
            assertTrue(border.toString(), Math.abs(expected[i] - actual[i]) <= 2);
        }
        List<MLVisionSearchProduct> products = result.getProductList();
        assertEquals(2, products.size());
        assertEquals("red-1", products.get(0).getProductId());
        assertEquals("https://shop.example/red", products.get(0).getProductUrl());
        assertEquals("red-1", products.get(0).getImageList().get(0).getProductId());
        // Both products come back, red ranked first above 0.9 and blue below 0.1.
        assertTrue(products.get(0).getPossibility() > 0.9f);
        assertTrue(products.get(1).getPossibility() < 0.1f);

        List<MLProductVisionSearch> blue = MLRemoteProductVisionSearchAnalyzer.create(app,
            setting().setLargestNumOfReturns(1).create()).analyseFrame(frame(Color.BLUE));
        assertEquals(1, blue.get(0).getProductList().size());
        assertEquals("blue-1", blue.get(0).getProductList().get(0).getProductId());
    }

    @Test
    public void missingRegionAndMissingSubscriptionAreRefused() {
        MLFrame frame = frame(Color.RED);
        MLRemoteProductVisionSearchAnalyzerSetting noRegion =
            new MLRemoteProductVisionSearchAnalyzerSetting.Factory().setProductSetId("colours").create();
        // A setting without a region is refused with code 5 and this message, and each refusal
        // call builds a new analyzer.
        assertEquals("region is required.", refusal(noRegion, frame).getMessage());
        assertEquals(5, refusal(noRegion, frame).getErrCode());
        // Not subscribed: the server's default answer.
        MLException notSubscribed = refusal(setting().create(), frame);
        assertEquals(9, notSubscribed.getErrCode());
        assertTrue(notSubscribed.getMessage().startsWith("Please subscribe package first"));
    }

    /**
     * It builds an analyzer for the setting, runs it synchronously and returns the MLException it
     * throws; an answer with no error fails the test.
     */
    private MLException refusal(MLRemoteProductVisionSearchAnalyzerSetting setting, MLFrame frame) {
        try {
            MLRemoteProductVisionSearchAnalyzer.create(app, setting).analyseFrame(frame);
        } catch (MLException e) {
            return e;
        }
        throw new AssertionError("no error");
    }

    private static MLRemoteProductVisionSearchAnalyzerSetting.Factory setting() {
        // This is the shared base setting, the China region and set colours, which callers may
        // extend before create.
        return new MLRemoteProductVisionSearchAnalyzerSetting.Factory()
            .setRegion(MLRemoteProductVisionSearchAnalyzerSetting.REGION_DR_CHINA).setProductSetId("colours");
    }

    /** A white frame with a square of the colour at (40, 30)-(120, 110). */
    private static MLFrame frame(int colour) {
        // The frame is 200 x 160, so the 80 x 80 square covers a fifth of its area.
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(colour);
        canvas.drawRect(40, 30, 120, 110, paint);
        return MLFrame.fromBitmap(bitmap);
    }

    private static BufferedImage solid(int rgb) {
        // Every one of the 32 x 32 pixels is set to the given colour.
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }
}
