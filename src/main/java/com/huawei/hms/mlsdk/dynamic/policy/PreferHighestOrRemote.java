/*
 * Picks the newer module and favours remote on a tie. It returns the caller's context only when
 * the local version is strictly newer, otherwise tries a remote load. If the load fails, it falls
 * back to the caller's context when a local version exists.
 */
package com.huawei.hms.mlsdk.dynamic.policy;

import android.content.Context;

import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.feature.dynamic.DynamicModule;

public class PreferHighestOrRemote extends AbstractContextPolicy {
	private static final String TAG = "PreferHighestOrRemote";

	@Override // com.huawei.hms.mlsdk.dynamic.policy.AbstractContextPolicy
	public Context getPolicyContext(Context context, String moduleName) {
		int localVersion = getLocalVersion(context, moduleName);
		int remoteVersion = getRemoteVersion(context, moduleName);
		// Example traces: local 3 and remote 3 attempt the remote load, while local 3 and a failed
		// remote query (-1) return context.
		if (localVersion > 0 && localVersion > remoteVersion) {
			return context;
		}
		try {
			DynamicModule.enable3rdPhone(moduleName, true);
			DynamicModule.enableLowEMUI(moduleName, true);
			return DynamicModule.load(context, DynamicModule.PREFER_REMOTE, moduleName).getModuleContext();
		} catch (Exception e) {
			HmsLogger.error(TAG, "getDynamicContext Exception e: " + e);
			return localVersion > 0 ? context : null;
		}
	}
}
