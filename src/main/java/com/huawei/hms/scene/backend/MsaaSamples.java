/*
 * Defines MSAA sample-count constants whose ints each come straight from a separate MSAAJNI
 * getter, with no shared counter, so the values need not be consecutive. getValue returns the
 * native-supplied int.
 */
package com.huawei.hms.scene.backend;

import com.huawei.hms.scene.jni.MSAAJNI;

/// @brief MSAA (Multisample Anti-Aliasing) samples.
public final class MsaaSamples {
    public static final MsaaSamples MSAA_X1 = new MsaaSamples("MSAAx1", MSAAJNI.getMSAAx1());
    public static final MsaaSamples MSAA_X2 = new MsaaSamples("MSAAx2", MSAAJNI.getMSAAx2());
    public static final MsaaSamples MSAA_X4 = new MsaaSamples("MSAAx4", MSAAJNI.getMSAAx4());
    public static final MsaaSamples MSAA_X8 = new MsaaSamples("MSAAx8", MSAAJNI.getMSAAx8());
    public static final MsaaSamples MSAA_X16 = new MsaaSamples("MSAAx16", MSAAJNI.getMSAAx16());
    public static final MsaaSamples MSAA_X32 = new MsaaSamples("MSAAx32", MSAAJNI.getMSAAx32());
    public static final MsaaSamples MSAA_X64 = new MsaaSamples("MSAAx64", MSAAJNI.getMSAAx64());

    private final int value;

    /**
     * Stores the supplied int as is; unlike the other constant classes here, declaration order
     * plays no part in the values.
     */
    private MsaaSamples(String name, int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
