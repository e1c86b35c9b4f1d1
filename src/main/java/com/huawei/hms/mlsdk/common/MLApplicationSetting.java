/*
 * Reads the app's identity once from the package manager: manifest meta-data for the app id and
 * service URLs, and a hex SHA-256 of the first signing certificate. fromResource is the only way
 * to build one, and each field falls back to empty text or an empty list when the package,
 * meta-data or signature is missing.
 */
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's identity towards the ML services. App id and ML service URLs come from the app's
 * manifest meta-data ("appId", and "mlServiceUrls" as a comma-separated list), empty when unset;
 * the cert fingerprint is the SHA-256 of the app's signing certificate.
 */
public class MLApplicationSetting {
    public static final String ML_SDK_VERSION = "3.2.0.300";

    private final String appId;
    private final String packageName;
    private final String certFingerprint;
    private final List<String> mlServiceUrls;

    private MLApplicationSetting(String appId, String packageName, String certFingerprint,
        List<String> mlServiceUrls) {
        this.appId = appId;
        this.packageName = packageName;
        this.certFingerprint = certFingerprint;
        this.mlServiceUrls = mlServiceUrls;
    }

    public static MLApplicationSetting fromResource(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        Bundle meta = null;
        String fingerprint = "";
        try {
            // metaData is null when the manifest has no meta-data, which the null checks below
            // allow for.
            meta = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed; a package with none keeps the empty fingerprint.
            if (info.signatures != null && info.signatures.length > 0) {
                fingerprint = sha256(info.signatures[0]);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package keeps the empty defaults.
        }
        // Read with get rather than getString so a value stored as a number is kept, then turned
        // to text by String.valueOf.
        Object appId = meta == null ? null : meta.get("appId");
        List<String> urls = new ArrayList<>();
        String value = meta == null ? null : meta.getString("mlServiceUrls");
        if (value != null) {
            // Blank items and the spaces around items are dropped; for example, the value a, ,b
            // gives the list a and b.
            for (String url : value.split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
        }
        return new MLApplicationSetting(appId == null ? "" : String.valueOf(appId), packageName, fingerprint, urls);
    }

    private static String sha256(Signature signature) {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
                // Uppercase two-digit hex per byte, joined by colons; bytes 0x0A and 0xFF give
                // 0A:FF.
                builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing digest gives the same empty fingerprint as an unsigned package.
            return "";
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCertFingerprint() {
        return certFingerprint;
    }

    public String getMLSdkVersion() {
        // The same constant for every instance.
        return ML_SDK_VERSION;
    }

    public List<String> getMLServiceUrls() {
        return mlServiceUrls;
    }
}
