/*
 * Wraps a dynamically loaded image-labeling delegate behind one process-wide instance. prepare
 * loads the module and asks for a download if it is missing, and initialize hands the delegate a
 * wrapped dynamic context and the options. detectWithBitmap runs detection and initializes lazily
 * on first use, and release tears the delegate down and clears the initialized flag. The
 * isInitialed flag is the state these methods share, and most of them are synchronized on the
 * instance so these steps do not interleave.
 */
package com.huawei.hms.mlsdk.classification.internal.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import vision.label.remote.ImageLabelerDelegate;
import vision.label.remote.LabelResult2;
import vision.label.remote.LabelOptions;
import vision.label.remote.ImageData;
import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;
import com.huawei.hms.mlsdk.mlvision.LabelInitializer;

import java.util.ArrayList;
import java.util.List;

public class RemoteOnDeviceImageLabeler {
    private static final String TAG = "remoteOnDeviceImgLabel";

    /**
     * Set by a successful initialize or detectWithBitmap and cleared only by release; destroy on
     * its own does not reset it.
     */
    private boolean isInitialed = false;

    private static final int DEFAULT_ERROR_CODE = -1;

    private RemoteOnDeviceImageLabeler() {
    }

    private void notifyDownloadIfNeeded(Context context) {
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, LabelInitializer.getInstance());
    }

    /**
     * Destroy the detector.
     */
    public synchronized void destroy() {
        // With no loaded delegate there is nothing to destroy, and exceptions from the delegate
        // are logged rather than thrown.
        IInterface delegate = LabelInitializer.getInstance().getDynamicDelegate();
        if (delegate == null) {
            return;
        }

        try {
            ((ImageLabelerDelegate) delegate).destroy();
        } catch (Exception e) {
            HmsLogger.error(TAG, "destroy Exception e: " + e);
        }
    }

    /**
     * Detects labels in the image, initializing the detector first if needed.
     */
    public synchronized List<LabelResult2> detectWithBitmap(
            Context context, Bundle params, ImageData image, LabelOptions optionsParcel) {
        // Each early exit returns this empty list, so callers get an empty result, not an
        // exception, when the module is unavailable, initialization fails or the delegate is
        // missing.
        List<LabelResult2> labelResult = new ArrayList<>();
        boolean isAvailable = isAvailable(context);
        if (!isAvailable) {
            return labelResult;
        }

        // Lazy init treats any non-negative code as success, while initialize itself sets the flag
        // only on 0; for example, a return of 1 still marks the labeler initialized here.
        if (!isInitialed) {
            int initRes = initialize(context, optionsParcel);
            if (initRes >= 0) {
                isInitialed = true;
            }
        }

        if (!isInitialed) {
            return labelResult;
        }

        IInterface delegate = LabelInitializer.getInstance().getDynamicDelegate();
        if (delegate == null) {
            return labelResult;
        }

        try {
            // The delegate's list replaces the empty one; if the delegate returns null, null is
            // passed on, and NativeOnDeviceImageLabeler handles that case.
            labelResult = ((ImageLabelerDelegate) delegate).detect(params, image, optionsParcel);
        } catch (Exception e) {
            HmsLogger.error(TAG, "detect Exception e: " + e);
        }

        return labelResult;
    }

    /**
     * Initializes the detector with the given options.
     */
    public synchronized int initialize(
            Context context, LabelOptions optionsParcel) {
        IInitializer initializer = LabelInitializer.getInstance();
        IInterface delegate = initializer.getDynamicDelegate();
        if (delegate == null) {
            return DEFAULT_ERROR_CODE;
        }

        // Stays -1 when the delegate throws before returning, so callers see the same code for a
        // missing delegate and for a failed call.
        int code = DEFAULT_ERROR_CODE;
        try {
            IObjectWrapper wrappedContext = ObjectWrapper
                    .wrap(initializer.getDynamicContext());
            code = ((ImageLabelerDelegate) delegate).init(wrappedContext, optionsParcel);
            if (code == 0) {
                this.isInitialed = true;
            }
        } catch (Exception e) {
            HmsLogger.error(TAG, "initialize Exception e: " + e);
        }

        return code;
    }

    /**
     * Unlike the other public instance methods it is not synchronized, and it does not touch the
     * initialized flag.
     */
    public boolean isAvailable(Context context) {
        AvailableAdapterManager adapterManager = AvailableAdapterManager.getInstance();
        return adapterManager.isAvailable(context, LabelInitializer.getInstance());
    }

    /**
     * Prepares the dynamic module and requests its download if needed.
     */
    public synchronized void prepare(Context context) {
        // Runs on each local create call: it initializes the loader with the context, then lets
        // the adapter manager request a module download if one is needed.
        LabelInitializer.getInstance().initial(context);
        notifyDownloadIfNeeded(context);
    }

    /**
     * Destroys the delegate only if it was initialized, but always releases the adapter manager
     * and the initializer.
     */
    public synchronized void release(Context context) {
        if (isInitialed) {
            destroy();
            isInitialed = false;
        }
        AvailableAdapterManager.getInstance().release(context);
        LabelInitializer.getInstance().release();
    }

    /**
     * Get RemoteOnDeviceImageLabeler instance
     */
    public static RemoteOnDeviceImageLabeler getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that creation happen exactly once.
     */
    private static final class Holder {
        static final RemoteOnDeviceImageLabeler INSTANCE =
                new RemoteOnDeviceImageLabeler();
    }
}
