package ar.obverel;

import com.huawei.hms.scene.backend.BackendType;

/**
 * 配置选择引擎
 */
public class EngineHolder {
    /**
     * Process-wide backend choice, defaulting to OPENGLES; reads and writes both lock on the class.
     */
    private static volatile BackendType backend = BackendType.OPENGLES;

    public static void setBackend(BackendType type) {
        synchronized (EngineHolder.class) {
            backend = type;
        }
    }

    public static BackendType getBackend() {
        synchronized (EngineHolder.class) {
            return backend;
        }
    }
}
