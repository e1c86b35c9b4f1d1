package com.huawei.hms.scene.physics;

/**
 * PointToPointBy constraint limits the translation so that the local pivot points of two rigid bodies match in worldspace.
 */
public class Point2PointConstraint extends Constraint {

    /**
     * This adds nothing to Constraint, which stores both handles unchanged.
     */
    public Point2PointConstraint(long primaryHandle, long secondaryHandle) {
        super(primaryHandle, secondaryHandle);
    }
}
