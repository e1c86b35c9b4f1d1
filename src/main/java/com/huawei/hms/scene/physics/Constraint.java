/*
 * Base for the constraint wrappers: it stores two native handles fixed at construction, which
 * subclasses pass through unchanged and callers read back.
 */
package com.huawei.hms.scene.physics;

/**
 * Basic Constraint Type
 */
public abstract class Constraint {
    private final long primaryHandle;
    private final long secondaryHandle;
    /**
     * Neither handle is checked here, so a zero value is stored as given.
     */
    protected Constraint(long primaryHandle, long secondaryHandle){
        this.primaryHandle = primaryHandle;
        this.secondaryHandle = secondaryHandle;
    }

    public long getSecondaryHandle(){
        return secondaryHandle;
    }

    public long getPrimaryHandle() {
        return primaryHandle;
    }
}
