package com.huawei.hms.scene.physics;

/**
 * Fixed constraint. Fixed constraint can be created either between two rigid bodies
 * , or between single rigid bodies and a fixed point in world coordinates.
 */
public class FixedConstraint extends Constraint {
    /**
     * This only forwards the two body handles to Constraint.
     */
    public FixedConstraint(long primaryHandle, long secondaryHandle) {
        super(primaryHandle, secondaryHandle);
    }
}
