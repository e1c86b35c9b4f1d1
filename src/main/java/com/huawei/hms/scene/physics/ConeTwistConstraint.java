package com.huawei.hms.scene.physics;

/**
 * The cone-twist constraint is similar to a ball and socket joint.
 * An additional limit is set to limit the swing between a swing axis and a twist axis.
 */
public class ConeTwistConstraint extends Constraint {
    /**
     * This only forwards the two body handles to Constraint.
     */
    public ConeTwistConstraint(long primaryHandle, long secondaryHandle) {
        super(primaryHandle, secondaryHandle);
    }
}
