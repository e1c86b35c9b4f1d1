package com.huawei.hms.scene.physics;

/**
 * HingeBy constraint allows for a rotation axis between two rigid bodies.
 */
public class HingeConstraint extends Constraint {
    /**
     * This only forwards the two body handles to Constraint.
     */
    public HingeConstraint(long primaryHandle, long secondaryHandle) {
        super(primaryHandle, secondaryHandle);
    }
}
