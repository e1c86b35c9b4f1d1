package com.huawei.hms.scene.physics;

import com.huawei.hms.scene.jni.AxisTypeJNI;

/**
 * Rotation properties of the object.
 */
public final class AxisType {
    /**
     * Rotation properties of the object.
     */
    public static final AxisType AXIS_X = new AxisType("AXIS_X", AxisTypeJNI.getAXISX());

    /**
     * Rotation properties of the object.
     */
    public static final AxisType AXIS_Y = new AxisType("AXIS_Y");

    /**
     * Rotation properties of the object.
     */
    public static final AxisType AXIS_Z = new AxisType("AXIS_Z");

    /**
     * Rotation properties of the object.
     */
    public static final AxisType AXIS_X_R = new AxisType("AXIS_X_R");

    /**
     * Rotation properties of the object.
     */
    public static final AxisType AXIS_Y_R = new AxisType("AXIS_Y_R");

    /**
     * Rotation properties of the object.
     */
    public static final AxisType AXIS_Z_R = new AxisType("AXIS_Z_R");

    public final int getValue() { return value; }

    /**
     * A value equal to its position in VALUES is returned by direct index, and any other value is
     * found by a linear scan. An unknown value throws IllegalArgumentException.
     */
    public static AxisType fromValue(int value) {
        if (value < VALUES.length && value >= 0 && VALUES[value].value == value) {
            return VALUES[value];
        }
        for (AxisType c : VALUES) {
            if (c.value == value) {
                return c;
            }
        }
        throw new IllegalArgumentException(
                "No enum " + AxisType.class + " with value " + value);
    }

    /**
     * This takes the number after the previous constant's, so AXIS_Y through AXIS_Z_R follow
     * AXIS_X in order. If AXIS_X is n, then AXIS_Z_R is n + 5.
     */
    private AxisType(String name) {
        value = nextValue++;
    }

    private AxisType(String name, int value) {
        this.value = value;
        nextValue = value + 1;
    }

    private final int value;
    /**
     * This must be declared after the constants. Static fields initialize in textual order, so an
     * earlier declaration would fill the array with nulls.
     */
    private static AxisType[] VALUES = {AXIS_X,AXIS_Y,AXIS_Z,AXIS_X_R,AXIS_Y_R,AXIS_Z_R};
    private static int nextValue = 0;
}
