/*
 * Declares native operations on a particle system, each keyed by the long handle that
 * WorldJNI.createParticleSystem returns. ParticleSystem forwards every call here unchanged.
 * getNodeGroupList yields the first group handle, and ParticleSystem.getNodeGroups walks the rest
 * through NodeGroupJNI.getNext until it reaches 0. The copy methods fill a caller-supplied
 * ByteBuffer and return an int.
 */
package com.huawei.hms.scene.engine.iphysics.jni;

import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

import java.nio.ByteBuffer;

public class NodeSystemJNI {
    public static final native int getNodeCount(long pointer);
    public static final native int getNodeGroupCount(long pointer);
    public static final native long getNodeGroupList(long pointer);
    public static final native void destroyNodesInShape(long pointer, Shape shape, Vector2 vector2, float zm);
    public static final native void deleteParticles(long pointer, int particleIndex);
    public static final native int addParticles(long pointer, ParticleGroupInfo particleGroupInfo);
    public static final native int copyPositionBuffer(long pointer, int j, int k, ByteBuffer byteBuffer);
    public static final native int copyWeightBuffer(long pointer, int j, int k, ByteBuffer byteBuffer);
    public static final native int copyColorBuffer(long pointer, int j, int k, ByteBuffer byteBuffer);
}
