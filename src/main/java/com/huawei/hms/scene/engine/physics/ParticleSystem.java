package com.huawei.hms.scene.engine.physics;

import com.huawei.hms.scene.engine.iphysics.jni.NodeGroupJNI;
import com.huawei.hms.scene.engine.iphysics.jni.NodeSystemJNI;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Represents a particle system, which is the interface to particle simulation.
 */
public class ParticleSystem {
    /**
     * Native address of the particle system. Every call below forwards it as the first argument.
     */
    private transient long pointer;
    protected ParticleSystem(long pointer, boolean bindOrigin) {
        this.pointer = pointer;
    }
    public long getPointer(){
        return pointer;
    }

    /**
     * Get the number of particles.
     *
     * @return The number of particles
     */
    public int getNodeCount() {
        return NodeSystemJNI.getNodeCount(pointer);
    }

    /**
     * get the number of particle groups.
     *
     * @return The number of particle groups
     */
    public int getNodeGroupCount() {
        return NodeSystemJNI.getNodeGroupCount(pointer);
    }



    /**
     * Returns all node groups of this particle system.
     *
     * @return the node groups of the particle system
     */
    public ArrayList<NodeGroup> getNodeGroups() {
        ArrayList<NodeGroup> list = new ArrayList<NodeGroup>();
        // The local pointer shadows the field. this.pointer is the system, while the local one
        // moves through the group list.
        long pointer = NodeSystemJNI.getNodeGroupList(this.pointer);
        // A zero address ends the list. If the head is already zero, the result is an empty list.
        while (pointer != 0) {
            // The group wrappers hold only the address. A NodeGroup from this list is read-only
            // here.
            NodeGroup nodeGroup = new NodeGroup(pointer, false);
            list.add(nodeGroup);
            // Advance using the group just added. Reading getNext from the current element keeps
            // the order native code returns.
            pointer = NodeGroupJNI.getNext(nodeGroup.getPointer());
        }
        return list;
    }

    /**
     * destroy particles in a shape.
     */
    public void destroyNodesInShape(Shape shape, Vector2 angle, float zm) {
        NodeSystemJNI.destroyNodesInShape(this.pointer, shape, angle, zm);
    }

    /**
     * copy the position cache of particles.
     */
    public int copyPositionBuffer(int j, int k, ByteBuffer byteBuffer) {
        // Native code writes into byteBuffer using j and k. Its int result is returned unchanged.
        return NodeSystemJNI.copyPositionBuffer(this.pointer, j, k, byteBuffer);
    }

    /**
     * Copy the weight cache.
     */
    public int copyWeightBuffer(int j, int k, ByteBuffer byteBuffer) {
        // Same contract as copyPositionBuffer: the buffer is filled natively and the int result is
        // passed straight through.
        return NodeSystemJNI.copyWeightBuffer(this.pointer, j, k, byteBuffer);
    }

    /**
     * add some particles to this particle system
     *
     * @param particleGroupInfo Particle information configuration items
     */
    public int addParticles(ParticleGroupInfo particleGroupInfo) {
        // The info travels as a Java object. Native code returns an int, which is handed back to
        // the caller as is.
        return NodeSystemJNI.addParticles(this.pointer, particleGroupInfo);
    }

    /**
     * delete particles from this particle system
     */
    public void deleteParticles(int particleIndex) {
        NodeSystemJNI.deleteParticles(this.pointer, particleIndex);
    }

    /**
     * copy the color cached of particles.
     */
    public int copyColorBuffer(int j, int k, ByteBuffer byteBuffer) {
        // Same contract as the other copy methods. The buffer is filled natively and the int
        // result is returned unchanged.
        return NodeSystemJNI.copyColorBuffer(this.pointer, j, k, byteBuffer);
    }
}
