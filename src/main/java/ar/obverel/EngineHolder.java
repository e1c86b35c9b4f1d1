package ar.obverel;

import com.huawei.hms.scene.backend.a_2;

/**
 * 配置选择引擎
 */
public class EngineHolder {
    /**
     * Process-wide backend choice, defaulting to a_2.c; reads and writes both lock on the class.
     */
    private static volatile a_2 backend = a_2.c;

    public static void setBackend(a_2 type) {
        synchronized (EngineHolder.class) {
            backend = type;
        }
    }

    public static a_2 getBackend() {
        synchronized (EngineHolder.class) {
            return backend;
        }
    }
}
