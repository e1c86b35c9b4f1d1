package com.huawei.hms.mlsdk.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.common.size.Size;
import com.huawei.hms.mlkit.common.ha.HianalyticsLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider;
import com.huawei.hms.mlsdk.common.lens.LensRequest;
import com.huawei.hms.mlsdk.common.lens.LensResponse;
import com.huawei.hms.mlsdk.common.lens.MLLensSelector;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Receive and process image from lens, e.g. frames from the camera. This can play custom analyzer to
 * analyze the image and output result.
 *
 */
public class LensEngine {
    /**
     * Indicates this lens is RearCameraFacing.
     */
    @SuppressLint("InlinedApi")
    public static final int BACK_LENS = 0;
    /**
     * Indicates this lens is FrontCameraFacing.
     */
    @SuppressLint("InlinedApi")
    public static final int FRONT_LENS = 1;

    public static final String LENS_ENGINE_KEY = "MLKitLensEngine";

    // The thread used to process frames.
    public Thread analyzerThread;

    // The queue to save frames.
    public LensAnalyzerRunable analyzerRunable;

    // The preview frames generated from system lens.
    public Map<byte[], FrameMetadataHolder> frameHolders = new IdentityHashMap<>();

    //Preview buffered data
    public Map<byte[], ByteBuffer> frameBuffers = new IdentityHashMap<>();

    // The response of lens selection policy definition.
    public LensResponse lensResponse;

    public MLLensSelector lensSelector;

    // The configuration of lens request.
    public LensRequest request;

    public Context context = null;

    public LensEngine() {

    }

    /**
     * Zoom the camera lens.
     * <p>
     *
     * @param zoomRatio The ratio of zoom lens.
     * @return int The zoom of the lens.
     */
    @TargetApi(8)
    public synchronized int doZoom(float zoomRatio) {
        if (lensResponse.getLens() == null) {
            return 0;
        }
        Camera.Parameters parameters = lensResponse.getLens()
            .getParameters();
        if (!parameters.isZoomSupported()) {
            return 0;
        }

        int maxZoom = parameters.getMaxZoom();
        // The zoom index is shifted up by one so a ratio below 1 can scale it and round back into
        // range. With maxZoom 30 and zoom 5: ratio 2 gives 6 + 2*30/10 = 12, stored as 11; ratio
        // 0.5 gives 3, stored as 2; the result is clamped to 0..maxZoom.
        int currentZoom = parameters.getZoom() + 1;
        float newZoom;
        if (zoomRatio > 1.0f) {
            newZoom = currentZoom + zoomRatio * maxZoom / 10.0f;
        } else {
            newZoom = currentZoom * zoomRatio;
        }
        currentZoom = Math.round(newZoom) - 1;
        if (currentZoom < 0) {
            currentZoom = 0;
        } else if (currentZoom > maxZoom) {
            currentZoom = maxZoom;
        }
        parameters.setZoom(currentZoom);
        lensResponse.getLens().setParameters(parameters);
        return currentZoom;
    }

    /**
     * Get the display dimension of the preview data.
     *
     * @return Size The size of the preview.
     */
    public Size getDisplayDimension() {
        Camera lens = getLens();
        if (lens != null) {
            Camera.Size previewSize = lens.getParameters()
                .getPreviewSize();
            return new Size(previewSize.width, previewSize.height);
        } else {
            // With no open lens this returns the same 640x480 that Creator uses as its default
            // display size.
            return new Size(640, 480);
        }
    }

    /**
     * Get the instance of the {@link Camera} object.
     *
     * @return {@code} the instance of the {@link Camera}
     */
    public Camera getLens() {
        if (lensResponse != null) {
            return lensResponse.getLens();
        } else {
            return null;
        }
    }

    /**
     * Get the type of the lens set for current lens engine.
     *
     * @return Int The lens type of binding camera.
     */
    public int getLensType() {
        return request.getLensType();
    }

    /**
     * When this is called, the callback of {@link ShutterListener} will be called when the
     * shutter is turned off, and the callback will be called after taking a picture.
     *
     * @param shutterListener    {@link ShutterListener}
     * @param photographListener {@link PhotographListener}.
     */
    public void photograph(ShutterListener shutterListener, PhotographListener photographListener) {
        if (lensResponse != null && lensResponse.getLens() != null) {
            // Without an open lens the call does nothing and neither listener is called.
            lensResponse.getLens()
                .takePicture(new LensShutter(shutterListener), null, null, new LensPhotograph(photographListener));
        }

    }

    /**
     * Release the resources occupied by the lens engine.
     * <p>
     * The lens engine func is invalid after running this method.
     */
    public synchronized void release() {
        // Release the compute thread.
        if (analyzerThread != null) {
            // close must run before the analyzer is destroyed, so the worker is no longer calling
            // obtainPicture on it.
            close();
        }
        if (analyzerRunable != null) {
            analyzerRunable.release();
        }
        // The timer report runs even when the engine was never started.
        HianalyticsLogProvider.getInstance()
            .reportAndCancelTimer(LENS_ENGINE_KEY);
    }

    /**
     * Run the lens and start reading image data, a dummy surface texture is use.
     *
     * @return {@link LensEngine}, the current engine.
     * @exception IOException Throw exception while initialize the lens hardware.
     */
    public synchronized LensEngine run() {
        // Using dummy texture.
        SurfaceTexture dummySurface = new SurfaceTexture(100);
        // startPreview needs a preview target even when nothing is shown, so an offscreen texture
        // is used.
        return run(dummySurface);
    }

    /**
     * Run the lens and start reading image data, the data is shown on display device surface.
     *
     * @param surface The surface of the display device.
     * @return {@link LensEngine}, the current engine.
     * @exception IOException Throw exception while initialize the lens hardware.
     */
    public synchronized LensEngine run(SurfaceHolder surface) {
        SurfaceWrapper wrapper = new SurfaceWrapper();
        wrapper.setSurfaceHolder(surface);
        return this.startCamera(wrapper);
    }

    /**
     * Run the lens and start reading image data, the data is showed on display device surface.
     *
     * @param texture The SurfaceTexture to show images.
     * @return {@link LensEngine}, the current engine.
     * @exception IOException Throw exception while initialize the lens hardware.
     */
    public synchronized LensEngine run(SurfaceTexture texture) {
        SurfaceWrapper wrapper = new SurfaceWrapper();
        wrapper.setSurfaceTexture(texture);
        return this.startCamera(wrapper);
    }

    @TargetApi(8)
    public synchronized void close() {
        // Calling close again, or before any start, does nothing once the worker is inactive.
        if (!this.analyzerRunable.active) {
            return;
        }

        // Stop the compute thread.
        this.analyzerRunable.setActive(false);

        // Wait for the compute thread to exit.
        if (this.analyzerThread != null) {
            try {
                // The worker must have exited before the lens is released below, since its finally
                // block calls addCallbackBuffer on the lens.
                this.analyzerThread.join();
            } catch (InterruptedException e) {
                // Simply do nothing here, as nothing special to do, just make warn.
                HmsLogger.warn("LensEngine", "Analyse thread interrupted.");
            }

            this.analyzerThread = null;
        }

        if (lensResponse == null) {
            return;
        }
        // Release the lens.
        Camera lens = lensResponse.getLens();
        if (lens != null) {
            // Preview is stopped and the callback removed before release, so no frame callback
            // arrives for a released lens.
            lens.stopPreview();
            lens.setPreviewCallbackWithBuffer(null);
            try {
                // Set the preview data display as an empty.
                lens.setPreviewTexture(null);
            } catch (IOException e) {
                HmsLogger.warn("LensEngine", "Failed to stop lens");
            }
            lens.release();
            lensResponse.setLens(null);
        }
        // Frames the lens still delivers after this point no longer match a known buffer and are
        // ignored in processNextFrame.
        frameBuffers.clear();
        frameHolders.clear();
    }

    @TargetApi(11)
    public final LensEngine startCamera(SurfaceWrapper surface) {
        try {
            if (lensResponse == null || lensResponse.getLens() == null) {
                // Set up lens selection policy.
                lensResponse = lensSelector.selectLens(context, request);
                if (lensResponse == null || lensResponse.getLens() == null) {
                    throw new IOException("Failed to select a suitable lens");
                }
                lensResponse.getLens()
                    .setPreviewCallbackWithBuffer(new LensPreviewer());
            } else {
                // An engine whose lens is already open returns unchanged; the surface passed in is
                // not applied and no second worker thread is started.
                return this;
            }
            Camera lens = lensResponse.getLens();
            Camera.Parameters param = lens.getParameters();

            // Create buffer queue for lens preview.
            final int outBufferCount = 4;
            for (int i = 0; i < outBufferCount; i++) {
                Size previewSize =
                    new Size(param.getPreviewSize().width, param.getPreviewSize().height);
                int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
                long sizeInBits = bitsPerPixel * previewSize.getHeight() * previewSize.getWidth();
                // One byte more than the NV21 size; the worker's length check expects this same
                // extra byte.
                byte[] bytes = new byte[((int) Math.ceil(sizeInBits / 8.0)) + 1];
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                if (buffer.hasArray() && buffer.array() == bytes) {
                    frameBuffers.put(buffer.array(), buffer);
                    FrameMetadataHolder holder = new FrameMetadataHolder();
                    holder.width = param.getPreviewSize().width;
                    holder.height = param.getPreviewSize().height;
                    // Size, quadrant and facing are recorded when the buffer is made, so the
                    // worker can drop frames from buffers made under an older configuration.
                    holder.quadrant = lensResponse.getQuadrant();
                    holder.facing = request.getLensType();
                    frameHolders.put(buffer.array(), holder);
                    lens.addCallbackBuffer(buffer.array());
                } else {
                    throw new IllegalStateException("Failed to create frame buffer with specified size.");
                }
            }

            // Set lens preview display method.
            switch (surface.getSurfaceType()) {
                case SurfaceWrapper.SURFACE_HOLDER:
                    lens.setPreviewDisplay(surface.getSurfaceHolder());
                    break;
                case SurfaceWrapper.SURFACE_TEXTURE:
                    lens.setPreviewTexture(surface.getSurfaceTexture());
                    break;
                default:
                    break;
            }

            // Start lens.
            lens.startPreview();
            analyzerThread = new Thread(this.analyzerRunable);
            this.analyzerRunable.setActive(true);
            analyzerThread.start();
            return this;
        } catch (Throwable t) {
            Camera opened = getLens();
            if (opened != null) {
                opened.setPreviewCallbackWithBuffer(null);
                opened.release();
                lensResponse.setLens(null);
            }
            // Checked exceptions such as the IOException above reach the caller unwrapped, though
            // run and startCamera declare none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Use to build {@link LensEngine}. Set the parameters of lens and process manager
     */
    public static class Creator {
        public LensEngine engine;

        public MLAnalyzer<?> analyzer;

        /**
         * Use when you want customizing parameters.
         *
         * @param context.The context is used by lens to run in a context
         * @param analyzer. The Analyzer is used to process every image
         * @param request. The LensRequest is used by lens select policy,
         *                 the appropriate camera was selected according to the request
         * @param lensSelector. The lens selection policy used by the lens to select the camera,
         *                      if it passed in null, the default policy rules will be set
         */
        public Creator(Context context, MLAnalyzer<?> analyzer, LensRequest request, MLLensSelector lensSelector) {
            // The engine is built before the arguments are checked, so a failed check discards it.
            engine = new LensEngine();

            if (context == null) {
                throw new IllegalArgumentException(("Not any context specified."));
            }

            if (analyzer == null) {
                throw new IllegalArgumentException(("Not any analyzer specified."));
            }

            if (request == null) {
                // Defaults when no request is given: back lens, 20 fps, 640x480, continuous video
                // focus, automatic flash.
                request = new LensRequest();
                request.setLensType(LensEngine.BACK_LENS);
                request.setFps(20);
                request.setDisplaySize(new Size(640, 480));
                request.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                request.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            }

            if (lensSelector == null) {
                // Use the default lens policy to select the camera for lens
                lensSelector = new MLLensSelector();
            }

            engine.context = context;
            engine.request = request;
            engine.lensSelector = lensSelector;
            this.analyzer = analyzer;
        }

        public Creator(Context context, MLAnalyzer<?> analyzer, LensRequest request) {
            this(context, analyzer, request, null);
        }

        public Creator(Context context, MLAnalyzer<?> analyzer) {
            this(context, analyzer, null, null);
        }

        /**
         * Set the facing of the lens,
         * e.g. {@link Camera.CameraInfo#CAMERA_FACING_BACK} or {@link Camera.CameraInfo#CAMERA_FACING_FRONT}.
         *
         * @param facing Specify the facing.
         * @return Creator
         */
        public Creator setLensType(int facing) {
            // The accepted values 0 and 1 are the same as BACK_LENS and FRONT_LENS.
            if ((facing != Camera.CameraInfo.CAMERA_FACING_BACK) && (facing != Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                throw new IllegalArgumentException("Invalid lens type: " + facing);
            }
            // Setters change the request object given to the constructor, so a caller sharing that
            // request sees the change.
            engine.request.setLensType(facing);

            return this;
        }

        /**
         * Set the preferred width and height of the camera preview area, unit: pixel.
         *
         * @param width  The width of the requester expected camera preview area.
         * @param height The height of the requester expected camera preview area.
         * @return Creator
         */
        public Creator applyDisplayDimension(int width, int height) {
            if ((width <= 0) || (width > 1000000) || (height <= 0) || (height > 1000000)) {
                throw new IllegalArgumentException("Invalid display dimension, width=" + width + ", height=" + height);
            }

            engine.request.setDisplaySize(new Size(width, height));
            return this;
        }

        /**
         * Set the maximum frame rate to be preview.
         *
         * @param fps The maximum frame rate of the lens.
         * @return Creator, the current builder.
         */
        public Creator applyFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }

            // The fraction is dropped: 29.97 is stored as 29.
            engine.request.setFps((int) fps);
            return this;
        }

        /**
         * Set the focus mode of the lens.
         *
         * @param mode The focus mode to be configure, support {@link Camera.Parameters#FOCUS_MODE_CONTINUOUS_VIDEO}
         *             and {@link Camera.Parameters#FOCUS_MODE_CONTINUOUS_PICTURE}.
         * @return Creator, the current builder.
         */
        public Creator setFocusMode(String mode) {
            if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(mode) || Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                .equals(mode)) {
                engine.request.setFocusMode(mode);
            } else {
                throw new IllegalArgumentException("Invalid focus mode: " + mode);
            }

            return this;
        }

        /**
         * Apply the automatic focus mode
         *
         * @param enable {@code true} to enable auto focus,{@code false} to disable auto focus.
         * @return Creator, the current builder.
         */
        public Creator enableAutomaticFocus(boolean enable) {
            // Passing false leaves the focus mode as it was.
            if (enable) {
                engine.request.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            return this;
        }

        /**
         * Configure the flash mode of the lens.
         *
         * @param mode The flash mode to be configure, support {@link Camera.Parameters#FLASH_MODE_AUTO},
         *             {@link Camera.Parameters#FLASH_MODE_ON} and {@link Camera.Parameters#FLASH_MODE_OFF}.
         * @return Creator, the current builder.
         */
        public Creator setFlashMode(String mode) {
            if (Camera.Parameters.FLASH_MODE_AUTO.equals(mode) || Camera.Parameters.FLASH_MODE_ON.equals(mode)
                || Camera.Parameters.FLASH_MODE_OFF.equals(mode)) {
                engine.request.setFlashMode(mode);
            } else {
                throw new IllegalArgumentException("Invalid flash mode: " + mode);
            }

            return this;
        }

        /**
         * Create an LensEngine object. The objects created through this method have been
         * configured with the parameters of the current builder.
         *
         * @return LensEngine
         */
        public LensEngine create() {
            HianalyticsLogProvider.getInstance()
                .initTimer(LENS_ENGINE_KEY);
            // The worker runnable exists only after create, and close and release use it, so an
            // engine must come from create before run.
            engine.analyzerRunable = engine.new LensAnalyzerRunable(analyzer);
            return engine;
        }
    }

    public class LensAnalyzerRunable implements Runnable {
        public final Object lock = new Object();

        public long startTime = SystemClock.elapsedRealtime();

        // This lock guards all of the member variables below.
        public boolean active = true;

        // These pending variables hold the state associated with the new frame awaiting processing.
        public ByteBuffer pendingBuffer;

        public int frameCount = 0;

        public long frameTimestamp;

        public MLAnalyzer<?> analyzer;

        public LensAnalyzerRunable(MLAnalyzer<?> analyzer) {
            this.analyzer = analyzer;
        }

        @TargetApi(8)
        public void processNextFrame(byte[] data, Camera lens) {
            synchronized (lock) {
                // Only the newest frame is kept. A frame that was never taken by the worker goes
                // straight back to the lens, or the lens would run out of callback buffers and
                // stop delivering.
                if (pendingBuffer != null) {
                    ByteBuffer temp = pendingBuffer;
                    pendingBuffer = null;
                    temp.clear();
                    lens.addCallbackBuffer(temp.array());
                }

                // Ignore buffers that were not allocated by this engine.
                if (!frameBuffers.containsKey(data)) {
                    return;
                }

                // Timestamps are milliseconds since this runnable was made, not since boot.
                frameTimestamp = SystemClock.elapsedRealtime() - startTime;
                frameCount++;

                pendingBuffer = frameBuffers.get(data);

                // Notify the only pending thread.
                lock.notifyAll();
            }
        }

        @SuppressLint("Assert")
        public void release() {
            // Release inner ml analyzer.
            if (analyzer != null) {
                analyzer.destroy();
                analyzer = null;
            }
        }

        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            MLApplication application = MLApplication.initialize(LensEngine.this.context);
            Bundle applicationInfo = application.toBundle();
            HianalyticsLog hianalyticsLog = null;
            while (true) {
                if (!HianalyticsLogProvider.getInstance().sdkForbiddenHiLog(LensEngine.this.context)) {
                    // A log is begun for each loop pass and ended in the finally block below.
                    hianalyticsLog = HianalyticsLogProvider.getInstance().logBegin(LensEngine.this.context, applicationInfo)
                        .setModuleName(LENS_ENGINE_KEY)
                        .setApiName(LENS_ENGINE_KEY)
                        .setApkVersion("3.2.0.300");
                } else {
                    hianalyticsLog = null;
                }

                ByteBuffer data;
                MLFrame frame;
                // Wait for a frame to be in the queue.
                // Get the data associated with the next frame.
                synchronized (lock) {
                    // The loop guards against spurious wakeups; setActive also notifies, so a stop
                    // request ends the wait.
                    while (active && (pendingBuffer == null)) {
                        try {
                            // Wait the next frame.
                            lock.wait();
                        } catch (InterruptedException e) {
                            HmsLogger.error("LensAnalyzerRunable", "Frame analyzing interrupted.", e);
                            return;
                        }
                    }

                    // On shutdown a waiting buffer is dropped rather than processed.
                    if (!active) {
                        pendingBuffer = null;
                        break;
                    }

                    // Zoom and preview size are read fresh for each frame, so a doZoom call shows
                    // up in the next frame's properties.
                    Camera.Parameters parameters = lensResponse.getLens()
                        .getParameters();
                    MLFrame.Property.Ext property = new MLFrame.Property.Ext.Creator()
                        .setZoom(parameters.getZoom())
                        .setMaxZoom(parameters.getMaxZoom())
                        .build();

                    frame = new MLFrame.Creator().writeByteBufferData(pendingBuffer, parameters.getPreviewSize().width,
                        parameters.getPreviewSize().height, ImageFormat.NV21)
                        .setItemIdentity(frameCount)
                        .setTimestamp(frameTimestamp)
                        .setQuadrant(lensResponse.getQuadrant())
                        .setFramePropertyExt(property)
                        .create();

                    // Taking the buffer out of pendingBuffer moves it to the worker, so
                    // processNextFrame cannot recycle it to the lens while the analyzer is still
                    // reading it.
                    data = pendingBuffer;
                    pendingBuffer = null;
                }

                // finally is used to return the buffer to the lens before the next frame.
                try {
                    // Whether the current callback is a new session or not.
                    Camera.Size size = lensResponse.getLens()
                        .getParameters()
                        .getPreviewSize();
                    int quadrant = lensResponse.getQuadrant();

                    // Expected buffer length of an NV21 frame.
                    int ibytes = size.width * size.height * 3 / 2 + 1;

                    FrameMetadataHolder frameMetadataHolder = frameHolders.get(data.array());

                    // If no need to process this frame, then skip it.
                    if (!active || (frameMetadataHolder == null)
                        || (frameMetadataHolder.facing != request.getLensType())
                        || (frameMetadataHolder.width != size.width) || (frameMetadataHolder.height != size.height)
                        || (frameMetadataHolder.quadrant != quadrant) || (data.array().length != ibytes)) {
                        // The finally block still runs on continue, so a skipped frame is still
                        // handed back to the lens and the pool of four buffers does not shrink.
                        continue;
                    }

                    // Send the next frame to the inner analyzer.
                    analyzer.obtainPicture(frame);
                } catch (Throwable t) {
                    HmsLogger.error("LensAnalyzerRunable", "Exception thrown from receiver.", t);
                } finally {
                    data.clear();
                    lensResponse.getLens()
                        .addCallbackBuffer(data.array());
                    if (hianalyticsLog != null) {
                        HianalyticsLogProvider.getInstance()
                            .logEnd(hianalyticsLog);
                    }
                }
            }
        }

        public void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }
    }

    /**
     * Define the isometric meta information of the preview data.
     */
    public static class FrameMetadataHolder {
        public int width;

        public int height;

        public int quadrant;

        public int facing;
    }

    public static class SurfaceWrapper {
        private static final int SURFACE_HOLDER = 1;

        private static final int SURFACE_TEXTURE = 2;

        public SurfaceHolder surfaceHolder;

        public SurfaceTexture surfaceTexture;

        public int getSurfaceType() {
            // A holder wins when both are set; with neither set the type is still SURFACE_TEXTURE
            // and a null texture is passed to the lens.
            return surfaceHolder != null ? SURFACE_HOLDER : SURFACE_TEXTURE;
        }

        public SurfaceHolder getSurfaceHolder() {
            return surfaceHolder;
        }

        public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }
    }

    /**
     * Process the thumbnail data after setting the camera beat operation.
     */
    public interface PhotographListener {
        /**
         * onPictureTaken: Callback interface used to notify when a image has been taken.
         *
         * @param data The data of the picture taken.
         */
        void takenPhotograph(byte[] data);
    }

    /**
     * The camera shutter callback function/.
     */
    public interface ShutterListener {
        /**
         * onShutter: Callback interface used to notify when the shutter fires.
         */
        void clickShutter();
    }

    public class LensPhotograph implements Camera.PictureCallback {
        public PhotographListener photographListener;

        public LensPhotograph(PhotographListener photographListener) {
            this.photographListener = photographListener;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (photographListener != null) {
                photographListener.takenPhotograph(data);
            }

            // The lens stops preview after a picture is taken, so preview is started again for
            // frames to keep arriving.
            if (lensResponse.getLens() != null) {
                lensResponse.getLens()
                    .startPreview();
            }
        }
    }

    public static class LensPhotographListener implements PhotographListener {
        @Override
        public void takenPhotograph(byte[] bytes) {

        }
    }

    public static class LensShutter implements Camera.ShutterCallback {
        public ShutterListener shutterListener;

        public LensShutter(ShutterListener listener) {
            shutterListener = listener;
        }

        @Override
        public void onShutter() {
            if (shutterListener != null) {
                shutterListener.clickShutter();
            }
        }
    }

    public static class LensShutterListener implements ShutterListener {
        @Override
        public void clickShutter() {

        }
    }

    public class LensPreviewer implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            analyzerRunable.processNextFrame(data, camera);
        }
    }
}
