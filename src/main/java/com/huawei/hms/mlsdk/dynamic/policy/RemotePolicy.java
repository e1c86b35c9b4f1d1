/*
 * Returns only a remotely loaded module context, or null when no positive remote version is
 * reported or the load throws; the local version is never read.
 */
package com.huawei.hms.mlsdk.dynamic.policy;

import android.content.Context;

import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.feature.dynamic.DynamicModule;

public class RemotePolicy extends AbstractContextPolicy {
	private static final String TAG = "RemotePolicy";

	@Override // com.huawei.hms.mlsdk.dynamic.policy.AbstractContextPolicy
	public Context getPolicyContext(Context context, String moduleName) {
		// A failed version query yields -1, so this returns null without trying the load.
		if (getRemoteVersion(context, moduleName) <= 0) {
			return null;
		}
		try {
			DynamicModule.enable3rdPhone(moduleName, true);
			DynamicModule.enableLowEMUI(moduleName, true);
			return DynamicModule.load(context, DynamicModule.PREFER_REMOTE, moduleName).getModuleContext();
		} catch (Exception e) {
			HmsLogger.error(TAG, "getDynamicContext Exception e: " + e);
			return null;
		}
	}
}
