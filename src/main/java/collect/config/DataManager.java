/*
 * Stores the application Context in a DataManager and passes it to the shared AppInfo holder and
 * ContextProvider. init keeps the first context an instance receives and ignores later calls.
 * ensureInstance creates the shared instance lazily, and init never creates it.
 */
package collect.config;

import android.content.Context;

public final class DataManager {
    public Context context = null;
    public static DataManager instance = null;
    public static final Object lock = new Object();

    public void init(Context context) {
        synchronized (lock) {
            if (DataManager.this.context != null) {
                HmsLogger.error("hmsSdk", "DataManager already initialized.");
                return;
            }
            DataManager.this.context = context;
        }
        AppInfoHolder.getInstance().appInfo.context = DataManager.this.context;
        AppInfoHolder.getInstance().appInfo.packageName = context.getPackageName();
        // ContextProvider is filled only while it is empty, so a context already set there by
        // other code is kept.
        ContextProvider contextProvider = ContextProvider.getInstance();
        if(contextProvider.context == null) {
            contextProvider.context = context;
        }
    }

    public static synchronized void ensureInstance() {
        if (DataManager.instance == null) {
            DataManager.instance = new DataManager();
        }
    }
}
