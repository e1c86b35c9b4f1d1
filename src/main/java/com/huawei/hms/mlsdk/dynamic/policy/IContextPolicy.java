package com.huawei.hms.mlsdk.dynamic.policy;

import android.content.Context;

/**
 * Chooses where a module is loaded from: the context whose class loader holds the module, or null
 * when no copy of it can be had.
 */
public interface IContextPolicy {
	Context getDynamicContext(Context context, String moduleName);
}
