/*
 * Picks the newer module and favours local on a tie. It returns the caller's context when a local
 * module is present and at least as new as the remote one, and otherwise tries a remote load. If
 * the load fails or no remote version is above zero, it falls back to the caller's context, or to
 * null when no local module exists.
 */
package com.huawei.hms.mlsdk.dynamic.policy;

import android.content.Context;

import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.feature.dynamic.DynamicModule;

public class PreferHighestOrLocal extends AbstractContextPolicy {
	private static final String TAG = "PreferHighestOrLocal";

	@Override // com.huawei.hms.mlsdk.dynamic.policy.AbstractContextPolicy
	public Context getPolicyContext(Context context, String moduleName) {
		int localVersion = getLocalVersion(context, moduleName);
		int remoteVersion = getRemoteVersion(context, moduleName);
		Context fallbackContext = null;
		// Example traces: local 3 and remote 3 return context; local 0 and remote -1 pass both
		// version checks and end in null.
		if (localVersion > 0 && localVersion >= remoteVersion) {
			return context;
		}
		if (remoteVersion > 0 && remoteVersion > localVersion) {
			try {
				DynamicModule.enable3rdPhone(moduleName, true);
				DynamicModule.enableLowEMUI(moduleName, true);
				return DynamicModule.load(context, DynamicModule.PREFER_REMOTE, moduleName).getModuleContext();
			} catch (Exception e) {
				HmsLogger.error(TAG, "getDynamicContext Exception e: " + e);
			}
		}
		if (localVersion > 0) {
			fallbackContext = context;
		}
		return fallbackContext;
	}
}
