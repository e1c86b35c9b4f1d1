/*
 * Enum-like set of constraint kinds whose integer codes come partly from the native layer. FIXED
 * and INVALID take their codes from ConstraintTypeJNI, and the constants declared between them
 * number on from FIXED's code. fromValue maps a code back to its constant.
 */
package com.huawei.hms.scene.physics;

import com.huawei.hms.scene.jni.ConstraintTypeJNI;

/**
 * Constraint type
 */
public final class ConstraintType {

    /**
     * Fixed constraint type.
     */
    public static final ConstraintType FIXED = new ConstraintType("FIXED", ConstraintTypeJNI.getFIXED());
    /**
     * Point-to-point constraint type.
     */
    public static final ConstraintType POINT2POINT = new ConstraintType("POINT2POINT");
    /**
     * Hinge constraint type.
     */
    public static final ConstraintType HINGE = new ConstraintType("HINGE");
    /**
     * Generic 6DoF constraint type.
     */
    public static final ConstraintType GENERIC6DOF = new ConstraintType("GENERIC6DOF");
    /**
     * Cone-twist constraint type.
     */
    public static final ConstraintType CONE_TWIST = new ConstraintType("CONE_TWIST");
    /**
     * Spring constraint type.
     */
    public static final ConstraintType SPRING = new ConstraintType("SPRING");
    /**
     * Invalid constraint type.
     */
    public static final ConstraintType INVALID = new ConstraintType("INVALID", ConstraintTypeJNI.getINVALID());

    public final int getValue() { return value; }

    /**
     * Takes the current counter and advances it, so declaration order fixes the codes; for
     * example, if FIXED's code were 0, POINT2POINT would get 1 and HINGE 2.
     */
    private ConstraintType(String name) {
        value = nextValue++;
    }

    /**
     * Sets the counter to one past the given code, so any constant declared after this one
     * continues from it.
     */
    private ConstraintType(String name, int value) {
        this.value = value;
        nextValue = value + 1;
    }

    public static ConstraintType fromValue(int value) {
        // The direct index is a fast path that works only when a code equals its array position;
        // otherwise the scan finds the match, and an unknown code throws.
        if (value < VALUES.length && value >= 0 && VALUES[value].value == value) {
            return VALUES[value];
        }
        for (ConstraintType c : VALUES) {
            if (c.value == value) {
                return c;
            }
        }
        throw new IllegalArgumentException(
                "No enum " + ConstraintType.class + " with value " + value);
    }

    private final int value;
    /**
     * Static initializers run in textual order, so this array is built after every constant exists
     * and keeps their declaration order.
     */
    private static ConstraintType[] VALUES = {FIXED,POINT2POINT,HINGE, GENERIC6DOF,CONE_TWIST,SPRING,INVALID};
    private static int nextValue = 0;
}
