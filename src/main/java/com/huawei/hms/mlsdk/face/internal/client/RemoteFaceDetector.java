/*
 * Runs face detection through a remote delegate obtained from FaceInitializer, using one shared
 * instance. detectFromRemote and detect3DFromRemote pack an MLFrame into a VideoFrame, build
 * DetectorOptions through FaceHelper, call detect, and convert each DetectedFace back; the 2D path
 * also filters faces and can keep only the largest. The isInitialed flag is shared state: detect
 * initializes the delegate lazily on first use, and release destroys it and clears the flag so the
 * next detect initializes again. Each method that reads or changes the flag is synchronized on the
 * instance.
 */
package com.huawei.hms.mlsdk.face.internal.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;

import lib.platform.ml.base.core.util.HmsLogger;
import face.remote.DetectedFace;
import face.remote.DetectorOptions;
import face.remote.RemoteFaceDetectorDelegate;
import face.remote.VideoFrame;

import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;
import com.huawei.hms.mlsdk.face.face3d.ML3DFace;
import com.huawei.hms.mlsdk.face.face3d.ML3DFaceAnalyzerSetting;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;
import com.huawei.hms.mlsdk.mlvision.FaceInitializer;
import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoteFaceDetector {
    private static final int DEFAULT_ERROE_CODE = -1;
    private static final String TAG = "RemoteFaceDetector";
    private static volatile Object lock = new Object();
    /**
     * Set once the delegate's initialize returns a non-negative result; cleared by release.
     */
    private boolean isInitialed = false;

    /**
     * Returns whether a face is kept, and also changes it: landmarks are emptied when the key
     * point type is 0 and contours when the shape type is 3, so the later conversion yields no key
     * points or shapes. The size test runs only when minFaceProportion lies in [0, 1] and the
     * frame quadrant is neither 0 nor 2; otherwise every face passes.
     */
    private boolean expectedFace(DetectedFace detectedFace, MLFrame mLFrame, MLFaceAnalyzerSetting mLFaceAnalyzerSetting) {
        if (mLFaceAnalyzerSetting.getKeyPointType() == 0) {
            detectedFace.landmarks = new ArrayList<>();
        }
        if (mLFaceAnalyzerSetting.getShapeType() == 3) {
            detectedFace.contours = new ArrayList<>();
        }
        float minFaceProportion = mLFaceAnalyzerSetting.getMinFaceProportion();
        if (minFaceProportion >= 0.0f && minFaceProportion <= 1.0f && mLFrame.acquireProperty().getQuadrant() != 0 && mLFrame.acquireProperty().getQuadrant() != 2) {
            float height = mLFrame.acquireProperty().getHeight();
            // Reject faces that are too small relative to the frame height
            if (detectedFace.boundsLeft == 0.0f || height == 0.0f || detectedFace.boundsLeft / height <= minFaceProportion) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holder is initialized on the first call, so the instance is created lazily and only once, as
     * the JVM's class initialization guarantees.
     */
    public static RemoteFaceDetector getInstance() {
        return Holder.INSTANCE;
    }

    private void notifyDownloadIfNeeded(Context context) {
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, FaceInitializer.getInstance());
    }

    /**
     * Returns a new setting and leaves the argument unchanged. Feature types 1 and 2 are swapped
     * and other feature values kept, while performance type 2 becomes 1 and any other value
     * becomes 2. For example, feature 1 with performance 1 becomes feature 2 with performance 2,
     * and all other fields are copied as they are.
     */
    public MLFaceAnalyzerSetting convertSetting(MLFaceAnalyzerSetting mLFaceAnalyzerSetting) {
        int convertedFeatureType;
        int convertedPerformanceType;
        int featureType = mLFaceAnalyzerSetting.getFeatureType();
        if (featureType == 1) {
            convertedFeatureType = 2;
        } else {
            convertedFeatureType = featureType == 2 ? 1 : featureType;
        }
        int performanceType = mLFaceAnalyzerSetting.getPerformanceType();
        if (performanceType == 2) {
            convertedPerformanceType = 1;
        } else {
            convertedPerformanceType = 2;
        }
        return new MLFaceAnalyzerSetting(mLFaceAnalyzerSetting.getKeyPointType(), mLFaceAnalyzerSetting.getShapeType(), convertedFeatureType, convertedPerformanceType, mLFaceAnalyzerSetting.isPoseDisabled(), mLFaceAnalyzerSetting.isTracingAllowed(), mLFaceAnalyzerSetting.getTracingMode(), mLFaceAnalyzerSetting.isMaxSizeFaceOnly(), mLFaceAnalyzerSetting.getMinFaceProportion());
    }

    /**
     * Does nothing when no delegate is loaded, and a failing delegate destroy is logged rather
     * than thrown. The isInitialed flag is left as it is; release resets it.
     */
    public synchronized void destroy(Context context) {
        IInterface dynamicDelegate = FaceInitializer.getInstance().getDynamicDelegate();
        if (dynamicDelegate == null) {
            return;
        }
        try {
            ((RemoteFaceDetectorDelegate) dynamicDelegate).destroy();
        } catch (Exception e) {
            HmsLogger.error(TAG, "Destroy Exception e: " + e);
        }
    }

    public synchronized List<DetectedFace> detect(Context context, Bundle bundle, VideoFrame videoFrame, DetectorOptions detectorOptions) {
        IInterface dynamicDelegate;
        List<DetectedFace> detectedFaces = new ArrayList<>();
        // Initializes on the first call; a negative initialize result leaves the flag unset, so
        // the next call tries again.
        if (!(this.isInitialed || initialize(context, detectorOptions) < 0)) {
            this.isInitialed = true;
        }
        // Returns an empty list when initialization failed or no delegate is loaded.
        if (!this.isInitialed || (dynamicDelegate = FaceInitializer.getInstance().getDynamicDelegate()) == null) {
            return detectedFaces;
        }
        try {
            detectedFaces = ((RemoteFaceDetectorDelegate) dynamicDelegate).detectFaces(bundle, videoFrame, detectorOptions);
        } catch (Exception e) {
            HmsLogger.error(TAG, "Detect Exception e: " + e);
        }
        return detectedFaces;
    }

    /**
     * Unlike detectFromRemote, this uses fixed 3D options from FaceHelper and applies no
     * filtering; every detected face is converted with the caller's attribute string. Any
     * exception is logged and the faces converted so far are returned.
     */
    public List<ML3DFace> detect3DFromRemote(MLFrame mLFrame, ML3DFaceAnalyzerSetting mL3DFaceAnalyzerSetting, MLApplication mLApplication, String attribute) {
        int format;
        ArrayList<ML3DFace> faces = new ArrayList<>();
        VideoFrame videoFrame = new VideoFrame();
        try {
            ByteBuffer byteBuffer = mLFrame.getByteBuffer();
            // Raw bytes are copied when the buffer has any left, and the relative get moves its
            // position up to the limit. Otherwise the frame's bitmap is sent with a different
            // format code.
            if (byteBuffer != null && byteBuffer.remaining() != 0) {
                byte[] bArr = new byte[byteBuffer.remaining()];
                byteBuffer.get(bArr, 0, bArr.length);
                videoFrame.setData(bArr);
                format = 17;
            } else {
                videoFrame.setBitmap(mLFrame.readBitmap());
                format = 117;
            }
            videoFrame.setTimestampMillis(mLFrame.acquireProperty().getTimestamp());
            videoFrame.setRotation(mLFrame.acquireProperty().getQuadrant());
            videoFrame.setWidth(mLFrame.acquireProperty().getWidth());
            videoFrame.setHeight(mLFrame.acquireProperty().getHeight());
            videoFrame.setFormat(format);
            videoFrame.setFrameId(mLFrame.acquireProperty().getItemIdentity());
            DetectorOptions options = FaceHelper.create(mL3DFaceAnalyzerSetting);
            Bundle bundle = mLApplication.toBundle();
            // The time spent in the detect call is logged in milliseconds at error level.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            List<DetectedFace> detectedFaces = detect(mLApplication.getAppContext(), bundle, videoFrame, options);
            long endTime = SystemClock.elapsedRealtime();
            Log.e(TAG, "Total duration 06===" + (endTime - elapsedRealtime));
            Iterator<DetectedFace> it = detectedFaces.iterator();
            while (it.hasNext()) {
                faces.add(FaceHelper.toML3DFace(it.next(), attribute));
            }
        } catch (RuntimeException e) {
            HmsLogger.error(TAG, StringBuilderFactory.createBuilder("detect exception e: ").append(e.getMessage()).toString());
        } catch (Exception e2) {
            HmsLogger.error(TAG, StringBuilderFactory.createBuilder("detect exception e:  ").append(e2.getMessage()).toString());
        }
        return faces;
    }

    /**
     * Any exception is logged and the faces collected before it are returned, so the caller
     * receives a possibly empty list rather than an exception.
     */
    public List<MLFace> detectFromRemote(MLFrame mLFrame, MLFaceAnalyzerSetting mLFaceAnalyzerSetting, MLApplication mLApplication) {
        int format;
        ArrayList<MLFace> faces = new ArrayList<>();
        VideoFrame videoFrame = new VideoFrame();
        try {
            ByteBuffer byteBuffer = mLFrame.getByteBuffer();
            if (byteBuffer != null && byteBuffer.remaining() != 0) {
                byte[] bArr = new byte[byteBuffer.remaining()];
                byteBuffer.get(bArr, 0, bArr.length);
                videoFrame.setData(bArr);
                format = 17;
            } else {
                videoFrame.setBitmap(mLFrame.readBitmap());
                format = 117;
            }
            videoFrame.setTimestampMillis(mLFrame.acquireProperty().getTimestamp());
            videoFrame.setRotation(mLFrame.acquireProperty().getQuadrant());
            videoFrame.setWidth(mLFrame.acquireProperty().getWidth());
            videoFrame.setHeight(mLFrame.acquireProperty().getHeight());
            videoFrame.setFormat(format);
            videoFrame.setFrameId(mLFrame.acquireProperty().getItemIdentity());
            // Options are built from the converted setting, while expectedFace and the
            // largest-face check below read the caller's original setting.
            DetectorOptions options = FaceHelper.create(convertSetting(mLFaceAnalyzerSetting));
            Bundle bundle = mLApplication.toBundle();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            List<DetectedFace> detectedFaces = detect(mLApplication.getAppContext(), bundle, videoFrame, options);
            long endTime = SystemClock.elapsedRealtime();
            Log.e(TAG, "Total duration 06===" + (endTime - elapsedRealtime));
            for (DetectedFace detectedFace : detectedFaces) {
                // Faces that fail expectedFace are dropped before conversion.
                if (expectedFace(detectedFace, mLFrame, mLFaceAnalyzerSetting)) {
                    faces.add(FaceHelper.toMLFace(detectedFace));
                }
            }
            // Keep only the largest face
            if (mLFaceAnalyzerSetting.isMaxSizeFaceOnly() && !faces.isEmpty()) {
                Iterator<MLFace> it = faces.iterator();
                MLFace largestFace = null;
                while (it.hasNext()) {
                    MLFace candidate = it.next();
                    // Area is width times height, and the <= test lets a later face win a tie, so
                    // areas 100, 200 and 200 select the third face.
                    if (largestFace == null || largestFace.getWidth() * largestFace.getHeight() <= candidate.getWidth() * candidate.getHeight()) {
                        largestFace = candidate;
                    }
                }
                // The list is replaced, so the result holds exactly one face.
                faces = new ArrayList<>();
                faces.add(largestFace);
            }
        } catch (RuntimeException e) {
            HmsLogger.error(TAG, StringBuilderFactory.createBuilder("detect exception e: ").append(e.getMessage()).toString());
        } catch (Exception e2) {
            HmsLogger.error(TAG, StringBuilderFactory.createBuilder("detect exception e:  ").append(e2.getMessage()).toString());
        }
        return faces;
    }

    /**
     * Returns 0 at once when already initialized, -1 when no delegate is loaded or the call
     * throws, and otherwise the delegate's own result; only a non-negative result marks the
     * detector initialized. The options passed here reach the delegate's initialize only until
     * that succeeds. The delegate receives the dynamic context wrapped by ObjectWrapper.
     */
    public synchronized int initialize(Context context, DetectorOptions vision) {
        int result;
        if (this.isInitialed) {
            return 0;
        }
        IInitializer instance = FaceInitializer.getInstance();
        IInterface dynamicDelegate = instance.getDynamicDelegate();
        if (dynamicDelegate == null) {
            return -1;
        }
        try {
            result = ((RemoteFaceDetectorDelegate) dynamicDelegate).initialize(ObjectWrapper.wrap(instance.getDynamicContext()), vision);
            if (result >= 0) {
                this.isInitialed = true;
            }
        } catch (Exception e) {
            HmsLogger.error(TAG, "Initialize Exception e: " + e);
            result = -1;
        }
        return result;
    }

    /**
     * Availability is decided by AvailableAdapterManager for the face initializer.
     */
    public boolean isAvailable(Context context) {
        return AvailableAdapterManager.getInstance().isAvailable(context, FaceInitializer.getInstance());
    }

    /**
     * Initializes FaceInitializer with the context, then asks the adapter manager to trigger a
     * download if needed.
     */
    public synchronized void prepare(Context context) {
        FaceInitializer.getInstance().initial(context);
        notifyDownloadIfNeeded(context);
    }

    public synchronized void release(Context context) {
        // The delegate is destroyed only if it was initialized, and clearing the flag makes the
        // next detect initialize again. The adapter manager is released in either case.
        if (this.isInitialed) {
            destroy(context);
            this.isInitialed = false;
        }
        AvailableAdapterManager.getInstance().release(context);
    }

    /**
     * Ignores its argument and returns true.
     */
    public boolean setFocus(int n) {
        return true;
    }

    /**
     * Private, so Holder.INSTANCE is the only instance.
     */
    private RemoteFaceDetector() {
    }

    private static final class Holder {
        static final RemoteFaceDetector INSTANCE = new RemoteFaceDetector();

        private Holder() {
        }
    }
}
