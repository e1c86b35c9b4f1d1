/*
 * Reads the calling app's package name, version and manifest metadata in the constructor, plus the
 * version of the first installed package from a fixed list. The getters only format these cached
 * results. Each missing piece becomes "" (or "-1" for the app id), so a null context or an absent
 * package never makes a getter throw.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.analytics.log.Logger;

import java.util.Arrays;
import java.util.List;

public class AppInfo {
    private static final Logger log = Logger.forTag("Analytics");
    /**
     * Checked in this order; the first one installed supplies hmsPackageInfo.
     */
    private static final List<String> hmsPackageNames = Arrays.asList("com.huawei.hms", "com.huawei.hwid", "com.huawei.hwid.tv", "com.huawei.hwid.car");
    /**
     * Tried in order by getServiceName; the first key present in the metadata wins.
     */
    private static final List<String> serviceKeys = Arrays.asList("com.huawei.hms.client.service.name:peltefen_render_foundation", "com.huawei.hms.client.service.name:scene", "com.huawei.hms.client.service.name:peltefen_fluid_foundation");

    private Context context;
    private String packageName;
    private PackageInfo appPackageInfo;
    private PackageInfo hmsPackageInfo;
    private Bundle metaData;

    private AppInfo(Context context) {
        this.context = context;

        // A null context gives a null manager, so getPackageInfo and the metadata lookup below
        // both yield null.
        PackageManager packageManager = context == null ? null : context.getPackageManager();

        // 获取包名
        packageName = (this.context != null && this.context.getPackageName() != null) ? this.context.getPackageName() : "";

        // 获取APP信息
        appPackageInfo = getPackageInfo(packageManager, packageName);

        // 获取HMS包信息
        PackageInfo packageInfo = null;
        for (String name : hmsPackageNames) {
            packageInfo = getPackageInfo(packageManager, name);
            if (packageInfo != null) {
                log.info("success to get package info:  " + getLastSegment(name) + " check finished!");
                break;
            }
        }

        if (packageInfo == null) {
            log.error("failed to get hms package info.");
        }

        hmsPackageInfo = packageInfo;

        Bundle meta = null;

        // 获取配置信息
        String pkgName = packageName;
        ApplicationInfo applicationInfo = null;
        if (packageManager != null) {
            try {
                // GET_META_DATA is what makes applicationInfo.metaData filled. Without it metaData
                // is null and every metadata getter falls back to its default.
                applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                log.error("failed to get application info");
            }

            if (applicationInfo != null) {
                meta = applicationInfo.metaData;
            }
        }

        metaData = meta;
    }

    public static AppInfo from(Context context) {
        return new AppInfo(context);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        if (appPackageInfo == null) {
            return "";
        }
        String versionName = appPackageInfo.versionName;
        if (versionName == null) {
            return "";
        }
        return versionName;
    }

    public String getHmsVersion() {
        if (hmsPackageInfo == null) {
            return "";
        }
        String versionName = hmsPackageInfo.versionName;
        if (versionName == null) {
            return "";
        }
        return versionName;
    }

    public String getServiceName() {
        if (metaData == null) {
            return "";
        }

        String serviceName = null;
        for (String key : serviceKeys) {
            serviceName = metaData.getString(key);
            if (serviceName != null) {
                break;
            }
        }

        if (serviceName == null) {
            return "";
        }
        // Only the text after the first colon is kept: "svc:scene" gives "scene", "a:b:c" gives
        // "b", and a value with no colon gives "".
        String[] parts = serviceName.split(":");

        if (parts.length < 2) {
            return "";
        }

        return parts[1];
    }

    public String getAppId() {
        if (metaData == null) {
            return "-1";
        }
        // A missing key yields -1, so the result is "-1", the same as when there is no metadata at
        // all.
        int appid = metaData.getInt("appId", -1);
        return String.valueOf(appid);
    }

    private PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        if (packageManager == null) {
            return null;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An absent package is expected while probing the list, so it is logged at info level
            // and null is returned.
            log.info("check package: " + getLastSegment(packageName));
        }
        return packageInfo;
    }

    private static String getLastSegment(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        int lastDot = name.lastIndexOf(".");
        // The dot is kept: "a.b.c" gives ".c".
        return name.substring(lastDot);
    }
}
