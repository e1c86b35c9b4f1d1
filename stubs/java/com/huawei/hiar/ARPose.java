// Stand-in for the AR device service: a rigid pose, a translation and a unit rotation quaternion
// (x, y, z, w). Matrices are column-major 4x4, as android.opengl.Matrix takes them.
package com.huawei.hiar;

public class ARPose {
    private final float[] translation;
    private final float[] rotation;

    public ARPose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public float tx() {
        return translation[0];
    }

    public float ty() {
        return translation[1];
    }

    public float tz() {
        return translation[2];
    }

    public float qx() {
        return rotation[0];
    }

    public float qy() {
        return rotation[1];
    }

    public float qz() {
        return rotation[2];
    }

    public float qw() {
        return rotation[3];
    }

    public void getTranslation(float[] dest, int offset) {
        System.arraycopy(translation, 0, dest, offset, 3);
    }

    /** x, y, z, w. */
    public void getRotationQuaternion(float[] dest, int offset) {
        System.arraycopy(rotation, 0, dest, offset, 4);
    }

    public void toMatrix(float[] dest, int offset) {
        for (int axis = 0; axis < 3; axis++) {
            getTransformedAxis(axis, 1f, dest, offset + 4 * axis);
            dest[offset + 4 * axis + 3] = 0f;
        }
        getTranslation(dest, offset + 12);
        dest[offset + 15] = 1f;
    }

    /** The pose's local axis (0 x, 1 y, 2 z) in world space, times scale. */
    public void getTransformedAxis(int axis, float scale, float[] dest, int offset) {
        float[] unit = new float[3];
        unit[axis] = 1f;
        float[] turned = rotate(unit);
        for (int i = 0; i < 3; i++) {
            dest[offset + i] = turned[i] * scale;
        }
    }

    /** The vector turned by this pose's rotation. */
    float[] rotate(float[] v) {
        float x = rotation[0];
        float y = rotation[1];
        float z = rotation[2];
        float w = rotation[3];
        // v + 2w (q x v) + 2 q x (q x v), q the vector part
        float cx = y * v[2] - z * v[1];
        float cy = z * v[0] - x * v[2];
        float cz = x * v[1] - y * v[0];
        return new float[] {
            v[0] + 2 * (w * cx + y * cz - z * cy),
            v[1] + 2 * (w * cy + z * cx - x * cz),
            v[2] + 2 * (w * cz + x * cy - y * cx)};
    }

    /** A world point in this pose's local frame. */
    float[] toLocal(float[] point) {
        ARPose inverse = new ARPose(new float[3], new float[] {-rotation[0], -rotation[1], -rotation[2], rotation[3]});
        return inverse.rotate(new float[] {point[0] - tx(), point[1] - ty(), point[2] - tz()});
    }
}
