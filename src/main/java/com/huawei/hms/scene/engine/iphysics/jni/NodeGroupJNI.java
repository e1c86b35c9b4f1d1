/*
 * Declares native queries on a particle group handle, where a getNext result of 0 ends the chain.
 */
package com.huawei.hms.scene.engine.iphysics.jni;

public class NodeGroupJNI {
    public static final native int getBufferIndex(long pointer);
    public static final native long getNext(long pointer);
    public static final native int getNodeCount(long pointer);
    public static final native int getGroupFlags(long pointer);
}
