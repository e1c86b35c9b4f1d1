/*
 * Chooses which context a dynamic module runs in: getDynamicContext hands off to the subclass's
 * getPolicyContext, and subclasses compare getLocalVersion with getRemoteVersion to pick between
 * the caller's context and a remotely loaded module context.
 */
package com.huawei.hms.mlsdk.dynamic.policy;

import android.content.Context;

import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.feature.dynamic.DynamicModule;

public abstract class AbstractContextPolicy implements IContextPolicy {
	private static final String TAG = "AbstractContextPolicy";

	public abstract Context getPolicyContext(Context context, String moduleName);

	@Override
	public Context getDynamicContext(Context context, String moduleName) {
		return getPolicyContext(context, moduleName);
	}

	public int getLocalVersion(Context context, String moduleName) {
		return DynamicModule.getLocalVersion(context, moduleName);
	}

	public int getRemoteVersion(Context context, String moduleName) {
		try {
			return DynamicModule.getRemoteVersion(context, moduleName);
		} catch (Exception e) {
			HmsLogger.error(TAG, "getRemoteVersion Exception e: " + e);
			// A failed remote query reports -1, which is below any positive local version, so a
			// failed query never outranks a local module.
			return -1;
		}
	}
}
