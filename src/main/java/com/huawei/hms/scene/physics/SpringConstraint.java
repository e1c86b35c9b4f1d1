package com.huawei.hms.scene.physics;

/**
 *Spring constraint. Spring constraint can be created either between two rigid bodies,
 * or between single rigid bodies and a fixed point in world coordinates.
 */
public class SpringConstraint extends Constraint {
    /**
     * This only forwards the two body handles to Constraint.
     */
    public SpringConstraint(long primaryHandle, long secondaryHandle) {
        super(primaryHandle, secondaryHandle);
    }
}
