/*
 * A process-wide singleton that drives the dynamically loaded segmentation module through the
 * delegate supplied by SegmentationInitializer, cast to RemoteDecoder. Calls are meant to run in
 * order: prepare sets up the initializer and may prompt for a download, then initial, then detect,
 * then release. detect calls initial itself while the initialized flag is false. Every public
 * method is synchronized on the instance, so the flag and the remote calls are serialized across
 * analyzer threads. Exceptions from the remote calls are logged and turned into -1 or an empty
 * DetectResult.
 */
package com.huawei.hms.mlsdk.imgseg.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import lib.platform.ml.base.core.segmentation.AnalyzerParams;
import lib.platform.ml.base.core.segmentation.DetectResult;
import lib.platform.ml.base.core.segmentation.FrameData;
import lib.platform.ml.base.core.segmentation.RemoteDecoder;
import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.common.Preconditions;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AbstractAdapter;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;
import com.huawei.hms.mlsdk.mlvision.SegmentationInitializer;

public class RemoteImageSegmentationDecoder {
    public static final String TAG = "RemoteImageSegmentationDecoder";
    private static volatile Object lock = new Object();
    /**
     * Set only when the module's initialize returns 0, and cleared only by release.
     */
    private boolean initialed = false;

    private RemoteImageSegmentationDecoder() {
        // do nothing
    }

    /**
     * Holder idiom: class initialization of Holder creates the instance lazily on the first
     * getInstance call, and the JVM makes that thread-safe.
     */
    public static RemoteImageSegmentationDecoder getInstance() {
        return RemoteImageSegmentationDecoder.Holder.INSTANCE;
    }

    /**
     * With no byte buffer, passes null data and the bitmap. Otherwise it passes the buffer's
     * backing array and also the bitmap, so a frame holding both sends both. Width and height are
     * each passed twice, in the size slots and again in the later slots.
     */
    private static FrameData convert(MLFrame frame) {
        // Rejects a frame that has neither a bitmap nor a byte buffer.
        Preconditions.checkState((frame.readBitmap() != null || frame.getByteBuffer() != null),
                "bitmap and byteBuffer can't be empty at the same time");
        FrameData frameData = null;
        if (frame.getByteBuffer() == null) {
            frameData = new FrameData(null, frame.acquireProperty().getWidth(), frame.acquireProperty().getHeight(),
                    frame.acquireProperty().getQuadrant(), frame.acquireProperty().getFormatType(),
                    frame.acquireProperty().getWidth(), frame.acquireProperty().getHeight(),
                    frame.readBitmap(), frame.acquireProperty().getItemIdentity());
        } else {
            frameData = new FrameData(frame.getByteBuffer().array(), frame.acquireProperty().getWidth(),
                    frame.acquireProperty().getHeight(), frame.acquireProperty().getQuadrant(),
                    frame.acquireProperty().getFormatType(), frame.acquireProperty().getWidth(),
                    frame.acquireProperty().getHeight(), frame.readBitmap(),
                    frame.acquireProperty().getItemIdentity());
        }
        return frameData;
    }

    private boolean isAvailable(Context context) {
        AbstractAdapter adapter = AvailableAdapterManager.getInstance();
        if (null != adapter) {
            adapter.isAvailable(context, SegmentationInitializer.getInstance());
        }
        // The answer comes from AvailableAdapterManager for the segmentation initializer; detect
        // returns an empty result when it is false.
        return AvailableAdapterManager.getInstance().isAvailable(context, SegmentationInitializer.getInstance());
    }

    private void notifyDownloadIfNeeded(Context context) {
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, SegmentationInitializer.getInstance());
    }

    /**
     * Destroys the remote detector.
     *
     * @param context context
     * @return result of the remote call, -1 on failure
     */
    public synchronized int destroy(Context context) {
        IInterface delegate = SegmentationInitializer.getInstance().getDynamicDelegate();
        // With no loaded delegate there is nothing to destroy, so -1 is returned.
        if (delegate == null) {
            return -1;
        }
        int result = -1;
        // Catching Throwable as well as Exception keeps errors raised by the module from escaping
        // release, which calls this method.
        try {
            result = ((RemoteDecoder) delegate).destroy();
        } catch (Exception e) {
            HmsLogger.info(TAG, "destroy Exception e: " + e);
        } catch (Throwable e) {
            HmsLogger.info(TAG, "destroy Throwable e: " + e);
        }
        return result;
    }

    /**
     * Runs segmentation on a frame, initializing the remote detector first if needed.
     *
     * @param context context
     * @param bundle bundle
     * @param frame frame
     * @param params params
     * @return DetectResult, empty when detection is not possible
     */
    public synchronized DetectResult detect(Context context, Bundle bundle, MLFrame frame, AnalyzerParams params) {
        // Availability is checked on every call, before any initialization work.
        if (!isAvailable(context)) {
            return new DetectResult();
        }
        IInitializer initMgr = SegmentationInitializer.getInstance();
        IInterface delegate = initMgr.getDynamicDelegate();
        // Lazy initialization covers two cases: create's own initial call failed, or release
        // cleared the flag.
        if (!initialed) {
            int ret = initial(params, initMgr, delegate);
            // Only a 0 code marks the decoder initialized here, matching initial itself, which sets
            // the flag only on 0.
            if (ret == 0) {
                initialed = true;
            }
        }

        // Checked again because initial may have failed, which leaves the flag false.
        if (!initialed) {
            return new DetectResult();
        }
        // Reached when the flag was set earlier but the initializer no longer supplies a delegate.
        if (delegate == null) {
            return new DetectResult();
        }
        try {
            // Conversion sits inside the try, so a frame with no image data falls into the same
            // catch as a failing remote call and yields an empty result.
            FrameData frameData = convert(frame);
            return ((RemoteDecoder) delegate).detect(bundle, frameData, params);
        } catch (Exception e) {
            HmsLogger.info(TAG, "detect Exception  e: " + e);
        }
        return new DetectResult();
    }

    /**
     * Initializes the remote detector.
     *
     * @param params params
     * @param initMgr initMgr
     * @param delegate delegate
     * @return int 0  OK，else fail
     */
    public synchronized int initial(AnalyzerParams params, IInitializer initMgr, IInterface delegate) {
        // Returns -1 without touching the flag when no delegate is loaded.
        if (delegate == null) {
            return -1;
        }
        // Once initialized, later calls return 0 without calling the module again, so create can
        // call this for each analyzer.
        if (initialed) {
            return 0;
        }
        int result = -1;
        try {
            // The module is initialized with the dynamic module's own context, wrapped with
            // ObjectWrapper, not with the app context.
            Context dynamicContext = initMgr.getDynamicContext();
            result = ((RemoteDecoder) delegate).initialize(ObjectWrapper.wrap(dynamicContext), params);
            if (result == 0) {
                initialed = true;
            }
        } catch (Exception e) {
            HmsLogger.info(TAG, "initial Exception e: " + e);
        } catch (Throwable e) {
            HmsLogger.info(TAG, "initial Throwable e: " + e);
        }
        return result;
    }

    /**
     * create calls this before initial; the initializer is set up with the context before the
     * download check runs.
     */
    public synchronized void prepare(Context context) {
        SegmentationInitializer.getInstance().initial(context);
        notifyDownloadIfNeeded(context);
    }

    public synchronized void release(Context context) {
        // destroy runs only after a successful initialization. The flag is cleared even when
        // destroy returns -1, so the next detect initializes again. The adapter manager and
        // initializer are released in either case.
        if (initialed) {
            destroy(context);
            initialed = false;
        }
        AvailableAdapterManager.getInstance().release(context);
        SegmentationInitializer.getInstance().release();
    }

    private static final class Holder {
        static final RemoteImageSegmentationDecoder INSTANCE = new RemoteImageSegmentationDecoder();
    }
}
