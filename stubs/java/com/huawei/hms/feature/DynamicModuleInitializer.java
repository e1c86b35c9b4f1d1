// Stand-in for the dynamic-module loader's DynamicModuleInitializer: holds the context of the
// loaded module. The host that loads this code sets it with setContext before it calls in.
package com.huawei.hms.feature;

import android.content.Context;

public final class DynamicModuleInitializer {
    private static volatile Context context;

    private DynamicModuleInitializer() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context moduleContext) {
        context = moduleContext;
    }
}
