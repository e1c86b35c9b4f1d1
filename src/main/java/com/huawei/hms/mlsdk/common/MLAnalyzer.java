package com.huawei.hms.mlsdk.common;

import android.util.SparseArray;

/**
 * Base of the analyzers. A LensEngine hands each preview frame to {@link #obtainPicture}, whose
 * results go to the receiver the app set.
 */
public abstract class MLAnalyzer<T> {
    private volatile Receiver<T> receiver;

    public abstract SparseArray<T> analyseFrame(MLFrame frame);

    public boolean isAvailable() {
        return true;
    }

    public void setReceiver(Receiver<T> receiver) {
        this.receiver = receiver;
    }

    /**
     * Analyses the frame and hands the results to the receiver, if one is set.
     */
    public void obtainPicture(MLFrame frame) {
        SparseArray<T> results = analyseFrame(frame);
        Receiver<T> current = receiver;
        if (current != null) {
            current.receive(results);
        }
    }

    public void destroy() {
        receiver = null;
    }

    /**
     * Receives the results of the frames a LensEngine feeds to the analyzer, on its worker thread.
     */
    public interface Receiver<T> {
        void receive(SparseArray<T> results);
    }
}
