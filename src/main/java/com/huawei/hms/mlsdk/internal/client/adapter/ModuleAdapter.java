/*
 * Launches the module-download resolution intent carried in a status bundle, but only when the
 * bundle's error code calls for it and a live top activity exists. It returns whether the intent
 * was started.
 */
package com.huawei.hms.mlsdk.internal.client.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lib.platform.ml.base.core.util.ActivityTracker;
import lib.platform.ml.base.core.util.HmsLogger;

/**
 * 模型适配器
 *
 */
public class ModuleAdapter {
    private static final String TAG = "ModuleAdapter";

    private boolean isUpdatePopupShown = false;


    /**
     * 检查是否需要去弹出提示框
     *
     * @param bundle bundle
     * @return boolean true, 表示在适配器内做了弹窗动作 ， false,表示未弹窗
     */
    public boolean notifyDownloadModuleIfNeeded(Bundle bundle) {
        if (bundle == null) return false;
        // A missing errcode reads as -1, which fails the code != 2 test below and returns false.
        int code = bundle.getInt("errcode", -1);
        Intent resolution = (Intent) bundle.getParcelable("resolution");
        Activity topActivity = ActivityTracker.Current.getActivity();
        if (code != 2
                || resolution == null
                || topActivity == null
                || topActivity.isDestroyed()) {
            return false;
        }
        try {
            // Returns true only when startActivity did not throw; a missing handler activity or
            // any other exception is logged and reported as false.
            topActivity.startActivity(resolution);
            return true;
        } catch (ActivityNotFoundException e) {
            HmsLogger.warn(TAG, "notifyDownloadModuleIfNeeded e: " + e);
            return false;
        } catch (Exception e) {
            HmsLogger.warn(TAG, "notifyDownloadModuleIfNeeded e: " + e);
            return false;
        }
    }

    public void release(Context context) {
    }
}
