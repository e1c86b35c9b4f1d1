/*
 * Process-wide singleton that passes object detection calls to the delegate it gets from
 * ObjectInitializer, and uses initialed to track whether that delegate's init has succeeded.
 * prepare starts the initializer and asks for a download if needed. initial passes the dynamic
 * context and the options to the delegate. detect converts an MLFrame into an ObjectFrame and
 * returns the delegate's results. release destroys the delegate and clears the flag. All public
 * instance methods are synchronized, so these steps never overlap; when the delegate is missing or
 * its call throws, they return -1 or an empty list.
 */
package com.huawei.hms.mlsdk.objects.internal.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;

import lib.platform.ml.base.core.util.HmsLogger;
import vision.object.remote.DetectedObject;
import vision.object.remote.ObjectDecoderDelegate;
import vision.object.remote.ObjectFrame;
import vision.object.remote.ObjectOptions;

import com.huawei.hms.common.Preconditions;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;
import com.huawei.hms.mlsdk.mlvision.ObjectInitializer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class RemoteObjectDecoder {

    public static final String TAG = "RemoteObjectDecoder";
    private static volatile Object lock = new Object();
    /**
     * Read and written only inside synchronized methods. detect uses it to skip initializing
     * again, and release uses it to decide whether to call destroy.
     */
    private boolean initialed = false;

    /**
     * Because the constructor is private, this holder's INSTANCE is the only instance. It is
     * created the first time getInstance loads the holder.
     */
    private static final class Holder {

        static final RemoteObjectDecoder INSTANCE = new RemoteObjectDecoder();
    }

    /**
     * Needs a bitmap or a byte buffer, or checkState throws. A byte buffer is passed through its
     * array(), which throws when the buffer has no accessible backing array. detect catches both
     * failures and returns an empty result.
     */
    private static ObjectFrame convert(MLFrame mLFrame, ObjectOptions opt) {
        Bitmap bitmap = mLFrame.readBitmap();
        ByteBuffer byteBuffer = mLFrame.getByteBuffer();
        Preconditions.checkState((bitmap == null && byteBuffer == null) ? false : true, "bitmap and byteBuffer can't be empty at the same time");
        MLFrame.Property property = mLFrame.acquireProperty();
        ObjectFrame.Builder builder = new ObjectFrame.Builder();
        builder.setData(byteBuffer == null ? null : byteBuffer.array());
        builder.setBitmap(bitmap);
        builder.setWidth(property.getWidth());
        builder.setHeight(property.getHeight());
        builder.setLeft(property.getQuadrant());
        builder.setTop(property.getFormatType());
        return builder.build();
    }

    public static RemoteObjectDecoder getInstance() {
        return Holder.INSTANCE;
    }

    private boolean isAvailable(Context context) {
        return AvailableAdapterManager.getInstance().isAvailable(context, ObjectInitializer.getInstance());
    }

    private void notifyDownloadIfNeeded(Context context) {
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, ObjectInitializer.getInstance());
    }

    /**
     * Returns the delegate's destroy code. It returns -1 when there is no delegate, or when
     * destroy throws, in which case the error is logged.
     */
    public synchronized int destroy(Context context) {
        int ret = -1;
        IInterface delegate = ObjectInitializer.getInstance().getDynamicDelegate();
        if (delegate != null) {
            try {
                ret = ((ObjectDecoderDelegate) delegate).destroy();
            } catch (Exception e) {
                HmsLogger.info(TAG, "destroy Exception e: " + e);
            } catch (Throwable e) {
                HmsLogger.info(TAG, "destroy Throwable e: " + e);
            }
        }
        return ret;
    }

    public synchronized List<DetectedObject> detect(Context context, Bundle bundle, MLFrame mLFrame, ObjectOptions opt) {
        ArrayList<DetectedObject> emptyResult = new ArrayList<>();
        // Availability is checked before any initialization, so an unavailable module returns an
        // empty list without calling the delegate.
        if (!isAvailable(context)) {
            return emptyResult;
        }
        // If the decoder is not yet initialized, initial runs, and any return of 0 or more marks
        // it initialized here. A negative code leaves the flag false, and the next check returns
        // the empty list.
        if (!(this.initialed || initial(context, opt) < 0)) {
            this.initialed = true;
        }
        if (!this.initialed) {
            return emptyResult;
        }
        IInterface delegate = ObjectInitializer.getInstance().getDynamicDelegate();
        if (delegate == null) {
            return emptyResult;
        }
        try {
            // Conversion happens inside the try, so a frame with no data also ends in the empty
            // list, not an exception.
            return ((ObjectDecoderDelegate) delegate).detect(bundle, convert(mLFrame, opt), opt);
        } catch (Exception e) {
            HmsLogger.info(TAG, "detect Exception  e: " + e);
            return emptyResult;
        }
    }

    /**
     * Wraps the initializer's dynamic context with ObjectWrapper and passes it, with the options,
     * to the delegate's init. Returns that code, or -1 when there is no delegate or init throws.
     * Only a return of 0 sets initialed.
     */
    public synchronized int initial(Context context, ObjectOptions opt) {
        int ret = -1;
        IInitializer init = ObjectInitializer.getInstance();
        IInterface delegate = init.getDynamicDelegate();
        if (delegate != null) {
            try {
                ret = ((ObjectDecoderDelegate) delegate).init(ObjectWrapper.wrap(init.getDynamicContext()), opt);
                if (ret == 0) {
                    this.initialed = true;
                }
            } catch (Exception e) {
                HmsLogger.info(TAG, "initial Exception e: " + e);
            } catch (Throwable e) {
                HmsLogger.info(TAG, "initial Throwable e: " + e);
            }
        }
        return ret;
    }

    public synchronized void prepare(Context context) {
        // MLObjectAnalyzer.create calls this before initial, so the initializer has been started
        // with the context before a delegate is requested.
        ObjectInitializer.getInstance().initial(context);
        notifyDownloadIfNeeded(context);
    }

    /**
     * Calls destroy only if the decoder was initialized, and clears the flag so the next detect
     * initializes again. It then releases the adapter manager and the initializer, whose release
     * body is empty.
     */
    public synchronized void release(Context context) {
        if (this.initialed) {
            destroy(context);
            this.initialed = false;
        }
        AvailableAdapterManager.getInstance().release(context);
        ObjectInitializer.getInstance().release();
    }

    private RemoteObjectDecoder() {
    }
}
