/*
 * Exercises the lens engine under Robolectric, with one back camera registered before each test
 * and a shadow camera that answers the four-argument picture call. A small analyzer reports each
 * frame's width, height and identity. This lets the tests check that preview frames pushed through
 * the shadow's preview callback reach the analyzer at the display size, and that results come back
 * through the receiver. Other tests check that release still destroys the analyzer after close,
 * that a photograph's bytes reach the listener, and that the creator rejects bad arguments. The
 * last checks that NV21 frames built from a bitmap, a byte array and a direct buffer read the
 * same.
 */
package com.huawei.hms.mlsdk.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.SparseArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LensEngineTest.JpegCamera.class)
public class LensEngineTest {
    /**
     * These are the bytes the shadow camera hands over as the picture, cloned on each call so a
     * listener that changes its array cannot alter what the photograph test compares against.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 7, 7, (byte) 0xFF, (byte) 0xD9};

    /** The shadow camera answers only the three-argument takePicture; this one answers the four. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * It calls shutter and then jpeg synchronously inside takePicture, so the photograph test
         * can read the result as soon as the call returns, without waiting.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            shutter.onShutter();
            jpeg.onPictureTaken(JPEG.clone(), null);
        }
    }

    /** Answers each frame with its width, height and identity. */
    private static class SizeAnalyzer extends MLAnalyzer<int[]> {
        @Override
        public SparseArray<int[]> analyseFrame(MLFrame frame) {
            // The third value, the item identity, is what the preview test expects to be 1 and
            // then 2 for successive preview frames.
            MLFrame.Property property = frame.getFrame(false, true).acquireProperty();
            SparseArray<int[]> results = new SparseArray<>();
            // Key 0 holds the only entry, which the tests read back with get(0).
            results.put(0, new int[] {property.getWidth(), property.getHeight(), property.getItemIdentity()});
            return results;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Camera info is cleared and camera 0 registered as the only back camera, so a back-lens
     * engine finds a camera and a front-lens engine finds none.
     */
    @Before
    public void oneBackCamera() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void previewFramesReachTheAnalyzerWithThePreviewSizeAndTheResultsReachTheApp() throws Exception {
        SizeAnalyzer analyzer = new SizeAnalyzer();
        BlockingQueue<SparseArray<int[]>> results = new LinkedBlockingQueue<>();
        // The receiver may run off the test thread, so results go into a blocking queue that the
        // loop below polls with a timeout.
        analyzer.setReceiver(results::add);
        LensEngine engine = new LensEngine.Creator(context, analyzer).applyDisplayDimension(320, 240).create()
            .run(new SurfaceTexture(0));
        ShadowCamera lens = shadowOf(engine.getLens());
        assertEquals(320, engine.getDisplayDimension().getWidth());

        for (int frame = 1; frame <= 2; frame++) {
            // Each pass returns the engine's first added callback buffer through the preview
            // callback; the analyzer should then report 320 x 240 with identities 1 and 2 in turn,
            // and a poll that times out gives null and fails the test.
            lens.invokePreviewCallback(lens.getAddedCallbackBuffers().get(0));
            assertArrayEquals(new int[] {320, 240, frame}, results.poll(5, TimeUnit.SECONDS).get(0));
        }
        engine.release();
        // Releasing the engine must also release the shadow camera.
        assertEquals(true, lens.isReleased());
    }

    @Test
    public void releaseAfterClosePausedTheEngineStillDestroysTheAnalyzer() {
        boolean[] destroyed = {false};
        SizeAnalyzer analyzer = new SizeAnalyzer() {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        };
        LensEngine engine = new LensEngine.Creator(context, analyzer).create().run(new SurfaceTexture(0));
        // Close comes first, so release has to destroy the analyzer even when the engine is no
        // longer running.
        engine.close();
        engine.release();
        assertTrue(destroyed[0]);
    }

    @Test
    public void photographHandsTheLensBytesToTheListener() {
        LensEngine engine = new LensEngine.Creator(context, new SizeAnalyzer()).create().run(new SurfaceTexture(0));
        byte[][] taken = new byte[1][];
        // The listener's array must equal the shadow's bytes; no waiting is needed because the
        // shadow delivers them inside takePicture.
        engine.photograph(null, data -> taken[0] = data);
        assertArrayEquals(JPEG, taken[0]);
        engine.release();
    }

    @Test
    public void theCreatorRefusesBadArgumentsAndRunRefusesAMissingLens() {
        SizeAnalyzer analyzer = new SizeAnalyzer();
        // A null context or a null analyzer is rejected at construction with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new LensEngine.Creator(null, analyzer));
        assertThrows(IllegalArgumentException.class, () -> new LensEngine.Creator(context, null));
        LensEngine.Creator creator = new LensEngine.Creator(context, analyzer);
        // Lens type 2, a zero width, zero fps, the auto focus mode and the torch flash mode are
        // each refused by the creator.
        assertThrows(IllegalArgumentException.class, () -> creator.setLensType(2));
        assertThrows(IllegalArgumentException.class, () -> creator.applyDisplayDimension(0, 480));
        assertThrows(IllegalArgumentException.class, () -> creator.applyFps(0));
        assertThrows(IllegalArgumentException.class, () -> creator.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO));
        assertThrows(IllegalArgumentException.class, () -> creator.setFlashMode("torch"));

        // The front-lens engine is created without error; the failure shows only at run, as an
        // IOException, because the only registered camera faces back.
        LensEngine front = creator.setLensType(LensEngine.FRONT_LENS).create();
        assertThrows(IOException.class, () -> front.run(new SurfaceTexture(0)));
    }

    @Test
    public void framesFromNv21BytesAndFromABitmapReadTheSameToTheAnalyzers() {
        Bitmap red = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The bitmap frame is converted to NV21 by getFrame(false, true), and those bytes then
        // seed a second frame built from a byte array with the same 4 x 2 NV21 property.
        MLFrame fromBitmap = MLFrame.fromBitmap(red);
        fromBitmap.initialize();
        MLFrame nv21 = fromBitmap.getFrame(false, true);
        MLFrame fromBytes = MLFrame.fromByteArray(nv21.getByteBuffer().array(), new MLFrame.Property.Creator()
            .setWidth(4).setHeight(2).setFormatType(ImageFormat.NV21).create());
        fromBytes.initialize();

        for (MLFrame frame : new MLFrame[] {nv21, fromBytes.getFrame(false, true)}) {
            MLFrame.Property property = frame.acquireProperty();
            // NV21 at 4 x 2 holds 8 luma bytes plus 4 interleaved chroma bytes, so 12 bytes remain
            // in each buffer.
            assertArrayEquals(new int[] {4, 2, ImageFormat.NV21, 12},
                new int[] {property.getWidth(), property.getHeight(), property.getFormatType(),
                    frame.getByteBuffer().remaining()});
        }
        // A camera image plane hands its bytes over in a direct buffer.
        ByteBuffer plane = ByteBuffer.allocateDirect(12).put(nv21.getByteBuffer().array());
        // writeByteBufferData is the third way in, fed the same 12 bytes through the direct
        // buffer.
        MLFrame fromPlane = new MLFrame.Creator().writeByteBufferData(plane, 4, 2, ImageFormat.NV21).create();
        for (MLFrame frame : new MLFrame[] {fromBytes, fromPlane}) {
            // Pixel (3, 1) is the bottom-right corner, and a tolerance of 2 per channel allows for
            // rounding in the NV21 to colour conversion.
            int pixel = frame.readBitmap().getPixel(3, 1);
            assertEquals(255, Color.red(pixel), 2);
            assertEquals(0, Color.green(pixel), 2);
            assertEquals(0, Color.blue(pixel), 2);
        }
    }
}
