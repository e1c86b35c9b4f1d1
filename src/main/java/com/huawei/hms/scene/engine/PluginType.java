/*
 * Fixed set of plugin identifiers sent to native code as ints. ANIMATION takes its value from
 * native code, and each later constant takes one more than the one before it, in declaration
 * order.
 */
package com.huawei.hms.scene.engine;

import com.huawei.hms.scene.jni.PluginSupportJNI;

public final class PluginType {
    public static final PluginType ANIMATION =
            new PluginType("Animation", PluginSupportJNI.getAnimation());

    public static final PluginType IGFX_GLSL_CONVERTER =
            new PluginType("IGFXGlslConverter");

    public static final PluginType PARTICLE =
            new PluginType("Particle");

    public static final PluginType PHYSICS =
            new PluginType("Physics");

    public static final PluginType SHADOW =
            new PluginType("Shadow");

    public static final PluginType MAX_PLUGIN_SUPPORT =
            new PluginType("MAX_PLUGIN_SUPPORT");

    /**
     * Example: if ANIMATION is n, then PARTICLE is n+2 and MAX_PLUGIN_SUPPORT is n+5.
     */
    public final int getValue() { return ordinal; }

    private PluginType(String swigName) {
        this.ordinal = nextOrdinal++;
    }

    /**
     * Moves the counter so that constants declared after this one continue from ordinal+1.
     */
    private PluginType(String swigName, int ordinal) {
        this.ordinal = ordinal;
        nextOrdinal = ordinal+1;
    }

    private final int ordinal;

    private static int nextOrdinal = 0;
}
