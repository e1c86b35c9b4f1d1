package com.huawei.hms.scene.engine.physics;

import com.huawei.hms.scene.engine.iphysics.jni.NodeGroupJNI;

/**
 * Represents a group of nodes in a particle system.
 */
public class NodeGroup {
    /**
     * Holds a native group address. Instances are built while ParticleSystem.getNodeGroups walks
     * the group list.
     */
    private transient long pointer;

    protected NodeGroup(long pointer, boolean bindOrigin) {
        this.pointer = pointer;
    }

    /**
     * get the buffer index of this particle group.
     *
     * @return The particle index in the buffer
     */
    public int getBufferIndex() {
        // Every getter asks native code on each call, so values reflect the latest simulation step
        // and nothing is cached here.
        return NodeGroupJNI.getBufferIndex(pointer);
    }

    public long getPointer() {
        return pointer;
    }

    /**
     * get the flags of this particle group.
     *
     * @return The flags of this particle group
     */
    public int getGroupFlags() {
        return NodeGroupJNI.getGroupFlags(pointer);
    }

    /**
     * get the number of particles in this particle group.
     *
     * @return The number of particles
     */
    public int getNodeCount() {
        return NodeGroupJNI.getNodeCount(pointer);
    }

}
