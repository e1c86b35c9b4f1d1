/*
 * Runs the face analyzer on a synthetic image in a Robolectric test. MLApplication is initialized
 * first, since the factory builds its analyzer from the initialized instance. A grey square is
 * drawn on a white bitmap, and the same analyzer analyses a fresh frame of that bitmap twice: once
 * synchronously and once through a task. Each face found is printed, and the analyzer is stopped
 * after both passes.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the app: initializes MLApplication, draws a dark square on white, and runs the face
 * analyzer on it, synchronously and asynchronously, printing each face's border.
 */
@RunWith(RobolectricTestRunner.class)
public class MlVisionExample {
    @Test
    public void run() throws Exception {
        MLApplication.initialize(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.DKGRAY);
        // A 120 × 120 square whose centre, (160, 120), is the centre of the 320 × 240 bitmap.
        Rect square = new Rect(100, 60, 220, 180);
        new Canvas(bitmap).drawRect(square, paint);
        System.out.println("drawn square: " + square);

        MLFaceAnalyzerSetting setting = new MLFaceAnalyzerSetting.Factory().setKeyPointType(1).setShapeType(2).create();
        MLFaceAnalyzer analyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(setting);
        SparseArray<MLFace> faces = analyzer.analyseFrame(MLFrame.fromBitmap(bitmap));
        // valueAt walks the SparseArray by position, so it works whatever keys the faces are
        // stored under.
        for (int i = 0; i < faces.size(); i++) {
            print("sync", faces.valueAt(i));
        }
        // Tasks.await blocks until the task completes, so both passes finish before stop is
        // called.
        List<MLFace> async = Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)));
        for (MLFace face : async) {
            print("async", face);
        }
        analyzer.stop();
    }

    private static void print(String how, MLFace face) {
        System.out.println(how + " face: border " + face.getBorder() + ", " + face.getFaceKeyPoints().size()
                + " key points, " + face.getFaceShapeList().size() + " shapes, smiling "
                + face.possibilityOfSmiling());
    }
}
