/*
 * Defines vertex-attribute constants numbered consecutively from a native seed: POSITION takes
 * VertexAttributeTypeJNI.getPostion(), and each later constant adds one in declaration order.
 */
package com.huawei.hms.scene.backend;

import com.huawei.hms.scene.jni.VertexAttributeTypeJNI;

/// @brief Vertex attribute.
public final class VertexAttribute {
    /// Attribute: position
    public static final VertexAttribute POSITION = new VertexAttribute("POSITION", VertexAttributeTypeJNI.getPostion());

    /// Attribute : NORMAL
    public static final VertexAttribute NORMAL = new VertexAttribute("NORMAL");

    /// Attribute : COLOR
    public static final VertexAttribute COLOR = new VertexAttribute("COLOR");

    /// Attribute : TANGENTS
    public static final VertexAttribute TANGENTS = new VertexAttribute("TANGENTS");

    /// Attribute : UV0
    public static final VertexAttribute UV0 = new VertexAttribute("UV0");

    /// Attribute : UV1
    public static final VertexAttribute UV1 = new VertexAttribute("UV1");

    /// Attribute : BONE_INDICES
    public static final VertexAttribute BONE_INDICES = new VertexAttribute("BONE_INDICES");

    /// Attribute : BONE_WEIGHTS
    public static final VertexAttribute BONE_WEIGHTS = new VertexAttribute("BONE_WEIGHTS");

    /**
     * With seed p, BONE_WEIGHTS is p+7 and MAX is p+8, so when p is 0, MAX equals the count of
     * attributes declared before it; keep it last to preserve that.
     */
    public static final VertexAttribute MAX = new VertexAttribute("MAX");

    private final int value;

    /**
     * Runs after the constants are built and resets the counter to 0, leaving their values
     * unchanged.
     */
    private static int NEXT_ORDINAL = 0;

    private VertexAttribute(String name) {
        value = NEXT_ORDINAL;
        NEXT_ORDINAL++;
    }

    public int getValue() {
        return value;
    }

    /**
     * Stores the seed and sets the counter one past it, so NORMAL gets p+1 and each later
     * attribute follows on.
     */
    private VertexAttribute(String name, int value) {
        this.value = value;
        NEXT_ORDINAL = value + 1;
    }
}
