/*
 * Checks two edge cases of Quaternion and Matrix4: slerp between rotations only 0.02 radians
 * apart, and that results from singular or too-short input are new objects, so writing into them
 * leaves ZERO and IDENTITY unchanged.
 */
package com.huawei.hms.scene.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RotationMathTest {
    @Test
    public void slerpOfNearlyEqualRotationsMovesTowardTheSecond() {
        Quaternion a = new Quaternion(Vector3.UP, 0f);
        Quaternion b = new Quaternion(Vector3.UP, 0.02f);
        // Halfway between 0 and 0.02 radians about UP should be 0.01 radians.
        Quaternion half = Quaternion.slerp(a, b, 0.5f);
        Quaternion expected = new Quaternion(Vector3.UP, 0.01f);
        assertEquals(expected.w, half.w, 1e-5f);
        assertEquals(expected.y, half.y, 1e-5f);
    }

    @Test
    public void writingIntoASingularInverseLeavesTheZeroConstantsAlone() {
        new Matrix4(new float[16]).inverse().getValue()[0] = 5f;
        Quaternion.ZERO.inverse().w = 5f;
        Quaternion.getQuaternionFromMatrixArray(new float[3]).w = 5f;
        assertEquals(0f, Matrix4.ZERO.getValue()[0], 0f);
        assertEquals(0f, Quaternion.ZERO.w, 0f);
        assertEquals(1f, Quaternion.IDENTITY.w, 0f);
    }
}
