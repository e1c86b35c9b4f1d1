/*
 * Singleton that keeps the most recent face results so the detector's preview callback can hand
 * them to other code. Each setFaces call replaces the stored reference, and getFaces returns null
 * until the first frame has been analysed.
 */
package ar.evvemex.overlay;

import android.util.SparseArray;

import com.huawei.hms.mlsdk.face.MLFace;

public class FaceResultHolder
{
    private static volatile FaceResultHolder instance = null;
    private SparseArray<MLFace> faces = null;

    public static FaceResultHolder getInstance() {
        if (instance == null) {
            synchronized (FaceResultHolder.class) {
                if (instance == null) {
                    instance = new FaceResultHolder();
                }
            }
        }
        return instance;
    }

    public void setFaces(SparseArray<MLFace> faces, int index) {
        this.faces = faces;
    }

    public SparseArray<MLFace> getFaces() {
        return this.faces;
    }
}
