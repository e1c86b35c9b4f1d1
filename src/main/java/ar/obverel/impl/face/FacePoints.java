/*
 * Turns vertices of a tracked face mesh into world-space transforms. A vertex, or the midpoint of
 * two, is read from the flat vertex buffer and multiplied by the face pose matrix. The result is
 * paired with the face pose rotation, so every transform shares the face's rotation and differs
 * only in position.
 */
package ar.obverel.impl.face;

import android.opengl.Matrix;

import app.ar.engine.RenderEngine;
import com.huawei.hiar.ARFace;
import com.huawei.hiar.ARFaceGeometry;
import com.huawei.hiar.ARPose;

public class FacePoints
{
    /**
     * Vertex i occupies entries 3i to 3i+2 of the buffer. An index past the end of the mesh yields
     * the Transform as freshly constructed, without position or rotation set.
     */
    private static RenderEngine.Transform getVertexPose(final ARFace arFace, int index) {
        final ARFaceGeometry faceMesh = arFace.getFaceGeometry();
        final RenderEngine.Transform pose = new RenderEngine.Transform();
        final float[] vertices = faceMesh.getVertices().array();

        if (!isVertexIndexValid(arFace, index)) {
            return pose;
        }

        float[] local = new float[3];
        local[0] = vertices[3 * index];
        local[1] = vertices[3 * index + 1];
        local[2] = vertices[3 * index + 2];

        final ARPose facePose = arFace.getPose();
        float [] world = toWorldPosition(local, facePose);
        pose.position = new float [] {
            world[0],
            world[1],
            world[2]
        };

        // The quaternion is stored in w, x, y, z order.
        pose.rotation = new float[]{
            facePose.qw(),
            facePose.qx(),
            facePose.qy(),
            facePose.qz()
        };

        return pose;
    }

    /**
     * An index is valid when the buffer holds at least index + 1 whole vertices, e.g. 9 floats
     * allow indices 0 to 2.
     */
    private static boolean isVertexIndexValid(final ARFace face, int index) {
        if (face == null)
            return false;

        final float[] vertices = face.getFaceGeometry().getVertices().array();
        return (index < (vertices.length / 3));
    }
    /**
     * On a mesh with fewer vertices than these fixed indices need, the methods below fall back to
     * an unset transform or to the face origin.
     */
    public static RenderEngine.Transform getNosePose(final ARFace arFace) {
        return getVertexPose(arFace, 29);
    }

    public static RenderEngine.Transform getCenterPose(final ARFace arFace) {
        final RenderEngine.Transform pose = new RenderEngine.Transform();
        final ARPose facePose = arFace.getPose();
        float[] local = averageVertices(arFace, 2065, 2123);
        float [] world = toWorldPosition(local, facePose);
        pose.position = new float[]{
            world[0],
            world[1],
            world[2]
        };

        pose.rotation = new float[]{
            facePose.qw(),
            facePose.qx(),
            facePose.qy(),
            facePose.qz()
        };
        return pose;
    }

    public static RenderEngine.Transform getChinPose(final ARFace arFace) {
        return getVertexPose(arFace, 3298);
    }

    public static RenderEngine.Transform getRightEyePose(final ARFace arFace) {
        return getVertexPose(arFace, 1323);
    }

    /**
     * Returns the component-wise midpoint, e.g. (0,2,0) and (2,0,0) give (1,1,0). If either index
     * is out of range, the local origin is returned, which maps to the face pose position.
     */
    private static float[] averageVertices(final ARFace arFace, int first, int second) {
        float[] result = new float[3];
        if (!isVertexIndexValid(arFace, first) || !isVertexIndexValid(arFace, second))
            return result;

        final float[] vertices = arFace.getFaceGeometry().getVertices().array();
        result[0] = (vertices[3 * first] + vertices[3 * second]) / 2;
        result[1] = (vertices[3 * first + 1] + vertices[3 * second + 1]) / 2;
        result[2] = (vertices[3 * first + 2] + vertices[3 * second + 2]) / 2;

        return result;
    }

    public static RenderEngine.Transform getBrowPose(final ARFace arFace) {
        final RenderEngine.Transform pose = new RenderEngine.Transform();
        final ARPose facePose = arFace.getPose();
        float[] local = averageVertices(arFace, 219, 79);
        float [] world = toWorldPosition(local, facePose);
        pose.position = new float[]{
            world[0],
            world[1],
            world[2]
        };

        pose.rotation = new float[]{
            facePose.qw(),
            facePose.qx(),
            facePose.qy(),
            facePose.qz()
        };
        return pose;
    }

    /**
     * Appending w = 1 makes the point homogeneous, so the pose matrix applies its translation as
     * well as its rotation; the fourth result component is then dropped.
     */
    private static float[] toWorldPosition(float[] local, ARPose facePose) {
        float mat[] = new float[16];
        facePose.toMatrix(mat, 0);
        float world[] = new float[4];
        final float[] point = new float[] {
            local[0],
            local[1],
            local[2],
            1f
        };
        Matrix.multiplyMV(world, 0, mat, 0, point, 0);
        return new float[] {
            world[0],
            world[1],
            world[2]
        };
    }
}
