// Stand-in for the AR device service: a face mesh, its vertices as x, y, z triples in the face's
// frame.
package com.huawei.hiar;

import java.nio.FloatBuffer;

public class ARFaceGeometry {
    private final float[] vertices;

    ARFaceGeometry(float[] vertices) {
        this.vertices = vertices;
    }

    public FloatBuffer getVertices() {
        return FloatBuffer.wrap(vertices.clone());
    }
}
