// Stand-in for the dynamic-module loader's DynamicModule. The device's service app that would
// hold the modules is played by this process: load gives a module whose context is the app's
// own, so its class loader finds the stand-in creators. Module versions are settings, system
// properties: "dynamic.module.<name>.remoteVersion" for the service app's copy (unset: 1, the
// service app carries every module) and "dynamic.module.<name>.localVersion" for a copy bundled
// in the app (unset: 0, none). 0 or less means no such copy.
package com.huawei.hms.feature.dynamic;

import android.content.Context;

public final class DynamicModule {
    public static final int PREFER_REMOTE = 0;

    private final Context moduleContext;

    private DynamicModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    /** Loading is allowed on every device this stand-in plays, so there is nothing to enable. */
    public static void enable3rdPhone(String moduleName, boolean enable) {
    }

    public static void enableLowEMUI(String moduleName, boolean enable) {
    }

    public static int getLocalVersion(Context context, String moduleName) {
        return version(moduleName, "localVersion", 0);
    }

    public static int getRemoteVersion(Context context, String moduleName) {
        return version(moduleName, "remoteVersion", 1);
    }

    private static int version(String moduleName, String kind, int unset) {
        return Integer.getInteger("dynamic.module." + moduleName + "." + kind, unset);
    }

    /** Loads the module; fails like the loader does when no copy of it is present. */
    public static DynamicModule load(Context context, int strategy, String moduleName) throws LoadingException {
        if (context == null || moduleName == null) {
            throw new LoadingException("null context or module name");
        }
        int remote = getRemoteVersion(context, moduleName);
        int local = getLocalVersion(context, moduleName);
        if (remote <= 0 && local <= 0) {
            throw new LoadingException("module not found: " + moduleName);
        }
        Context appContext = context.getApplicationContext();
        return new DynamicModule(appContext != null ? appContext : context);
    }

    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
