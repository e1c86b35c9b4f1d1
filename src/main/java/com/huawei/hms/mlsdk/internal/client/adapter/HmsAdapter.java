/*
 * Wraps HMS availability checks for the ML SDK. Static helpers report whether a package is
 * installed as a system app, and instance methods query AvailableAdapter against a minimum
 * version. notifyDownloadHmsIfNeeded starts the adapter's resolution flow on the current top
 * activity when the status code is user-resolvable. The callback then records whether the flow
 * ended with code 0. Both flags are per-instance: one blocks a second prompt while one is open,
 * and the other holds the last outcome until resetStatus clears it.
 */
package com.huawei.hms.mlsdk.internal.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import lib.platform.ml.base.core.util.ActivityTracker;
import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.adapter.AvailableAdapter;

/**
 * mlsdk包内的HMS适配器
 *
 */
public class HmsAdapter {
    private static final String HMS_PACKAGE_NAME = "com.huawei.hwid";
    private static final String HSF_PACKAGE_NAME = "com.huawei.android.hsf";
    private static final String TAG = "HmsAdapter";

    private boolean isHmsInstalled = false;
    private boolean isUpdatePopupShown = false;

    /**
     * Runs when the resolution flow finishes: it allows the next prompt and records success only
     * for result code 0.
     */
    private final AvailableAdapter.AvailableCallBack callBack = new AvailableAdapter.AvailableCallBack() {
        @Override
        public void onComplete(int resultCode) {
            isUpdatePopupShown = false;
            isHmsInstalled = resultCode == 0;
        }
    };


    public static boolean isHmsInternal(Context context) {
        return isPackageInternal(context, HMS_PACKAGE_NAME);
    }

    public static boolean isHsfInternal(Context context) {
        return isPackageInternal(context, HSF_PACKAGE_NAME);
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity; returns null for a
     * context that is neither.
     */
    private static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 是否是hms的包(设备中默认安装的)
     *
     * @param context     context
     * @param packageName packageName
     * @return boolean
     */
    public static final boolean isPackageInternal(Context context, String packageName) {
        boolean isInternal = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // Tests the FLAG_SYSTEM bit of the installed package. A package that is not installed
            // makes getPackageInfo throw, and the catch logs it and returns false.
            int flag = info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM;
            if (flag != 0) {
                isInternal = true;
            }
        } catch (Exception e) {
            HmsLogger.warn(TAG, "isPackageInternal Exception e: " + e);
        }
        return isInternal;
    }

    /**
     * Builds a new AvailableAdapter on each call, so each check queries the current status for the
     * given minimum version.
     */
    protected int getAvailableCode(Context context, int minVersion) {
        AvailableAdapter adapter = new AvailableAdapter(minVersion);
        return adapter.isHuaweiMobileServicesAvailable(context);
    }

    public boolean isHmsAvailable(Context context, int minVersion) {
        return getAvailableCode(context, minVersion) == 0;
    }

    public boolean isHmsInstalled() {
        return isHmsInstalled;
    }

    public boolean isHmsNeededUpdate(Context context, int minVersion) {
        // Tests only for code 2; any other non-zero code gives false here, even though
        // isHmsAvailable is also false.
        return getAvailableCode(context, minVersion) == 2;
    }


    public void notifyDownloadHmsIfNeeded(Context context, int minVersion) {

        // Returns early while a prompt started here is still open; only the callback clears this
        // flag.
        if (isUpdatePopupShown) {
            return;
        }

        AvailableAdapter adapter = new AvailableAdapter(minVersion);
        int code = adapter.isHuaweiMobileServicesAvailable(context);
        if (code == 0) {
            return;
        }
        // A non-zero code gets a prompt only when the adapter reports it as resolvable by the
        // user.
        if (!adapter.isUserResolvableError(code)) {
            return;
        }
        Activity topActivity = ActivityTracker.Current.getActivity();
        // A prompt needs a live foreground activity; without one the method returns, and a later
        // call can still prompt.
        if (topActivity == null || topActivity.isDestroyed()) {
            return;
        }
        // Set before the flow starts, so calls made while the flow is open return early.
        isUpdatePopupShown = true;
        adapter.startResolution(topActivity, callBack);
    }

    public void resetStatus() {
        this.isHmsInstalled = false;
    }

    public void release(Context context) {
    }
}
