package com.huawei.hms.scene.jni;

/**
 * Native values of the MsaaSamples constants, one call each.
 */
public final class MSAAJNI {
    public static native int getMSAAx1();

    public static native int getMSAAx2();

    public static native int getMSAAx4();

    public static native int getMSAAx8();

    public static native int getMSAAx16();

    public static native int getMSAAx32();

    public static native int getMSAAx64();
}
