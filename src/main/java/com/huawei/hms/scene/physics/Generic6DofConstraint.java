/*
 * A Constraint subclass that adds nothing and passes both native handles straight to the base
 * class.
 */
package com.huawei.hms.scene.physics;

/**
 * Generic6DoF constraint.
 */
public class Generic6DofConstraint  extends Constraint {
    public Generic6DofConstraint(long primaryHandle, long secondaryHandle) {
        super(primaryHandle, secondaryHandle);
    }
}
