/*
 * Loads the native graphics library when the class is first used. create returns null for a null
 * context; otherwise its constructor stores the backend matching the given ordinal in
 * EngineHolder.
 */
package app.scene.view;

import android.content.Context;

import ar.obverel.EngineHolder;
import com.huawei.hms.scene.backend.BackendType;

public class NativeSceneFactory {

    static {
        System.loadLibrary("native-igraphics");
    }

    private NativeSceneFactory(int backend) {
        EngineHolder.setBackend(BackendType.fromOrdinal(backend));
    }

    public static NativeSceneFactory create(Context context, int backend) {
        if (context == null) {
            return null;
        } else {
            return new NativeSceneFactory(backend);
        }
    }
}
