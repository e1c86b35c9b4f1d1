/*
 * Stores a 4x4 float matrix as a 16-element row-major array, where entry (i, j) sits at index i *
 * 4 + j, and provides element access, a cofactor-based inverse, a product and Parcel transport.
 * Every constructor ends in set, which copies element by element into the instance's own array.
 * inverse computes columns 0 and 1 itself and hands the determinant to two helpers for columns 2
 * and 3. writeToParcel and CREATOR must keep the same index order, 0 to 15, so a matrix survives
 * the round trip.
 */
package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Matrix4 class represents a 4x4 matrix formed by float numbers.
 */
public class Matrix4 implements Parcelable {

    public static final Creator<Matrix4> CREATOR = new Creator<Matrix4>() {
        @Override
        public Matrix4 createFromParcel(Parcel in) {
            // Java evaluates array initializer elements left to right, so the sixteen reads land
            // at indices 0 to 15 in the order writeToParcel wrote them.
            return new Matrix4(new float[]{in.readFloat(), in.readFloat(), in.readFloat(),
                    in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(),
                    in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(),
                    in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(),
                    in.readFloat()});
        }

        @Override
        public Matrix4[] newArray(int size) {
            return new Matrix4[size];
        }
    };

    /**
     * Default Matrix4 object with all element as 0.
     */
    public static final Matrix4 ZERO = new Matrix4(new float[]{
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
    /**
     * Default Matrix4 object with all diagonal element as 1, other elements as 0.
     */
    public static final Matrix4 IDENTITY = new Matrix4(new float[]{
            1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
    /**
     * Starts as sixteen zeros, and set only overwrites it for a valid input, so a null or
     * wrong-length array leaves an all-zero matrix.
     */
    private float[] value = new float[16];

    public Matrix4() {
        // The no-argument form builds the identity matrix, not the zero matrix.
        this(new float[]{
                1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
    }

    public Matrix4(Matrix4 matrix) {
        // Copies the other matrix's entries through set, so the two instances do not share an
        // array.
        this(matrix.getValue());
    }

    public Matrix4(float[] matrix) {
        set(matrix);
    }

    private void set(float[] matrix) {
        // Invalid input is ignored without an error, so the caller cannot tell that the copy did
        // not happen.
        if (matrix == null || matrix.length != 16) {
            return;
        }
        for (int i = 0; i < matrix.length; i++) {
            value[i] = matrix[i];
        }
    }

    public float at(int i, int j) {
        // Any index outside 0 to 3 yields 0 instead of an exception, so at(4, 0) reads as 0.
        if (i > 3 || i < 0 || j > 3 || j < 0) {
            return 0f;
        }
        return value[i * 4 + j];
    }

    public float[] getValue() {
        // Returns the backing array itself, so writing into it changes this matrix.
        return value;
    }

    /**
     * Inverse by cofactor expansion along row 0. A determinant smaller than 1e-8 in absolute value
     * returns a new all-zero matrix. This check is absolute, so diag(0.001, 0.001, 0.001, 1),
     * with det 1e-9, also yields an all-zero matrix.
     */
    public Matrix4 inverse() {
        // Starting from the identity does not affect the result, because all sixteen entries of
        // ret are overwritten below.
        Matrix4 ret = new Matrix4(Matrix4.IDENTITY.getValue());
        float[] m = value;
        // 2x2 minors of rows 2 and 3
        final float A0 = m[2 * 4 + 2] * m[3 * 4 + 3] - m[2 * 4 + 3] * m[3 * 4 + 2];
        final float A1 = m[2 * 4 + 1] * m[3 * 4 + 3] - m[2 * 4 + 3] * m[3 * 4 + 1];
        final float A2 = m[2 * 4 + 1] * m[3 * 4 + 2] - m[2 * 4 + 2] * m[3 * 4 + 1];
        final float A3 = m[2 * 4 + 0] * m[3 * 4 + 3] - m[2 * 4 + 3] * m[3 * 4 + 0];
        final float A4 = m[2 * 4 + 0] * m[3 * 4 + 2] - m[2 * 4 + 2] * m[3 * 4 + 0];
        final float A5 = m[2 * 4 + 0] * m[3 * 4 + 1] - m[2 * 4 + 1] * m[3 * 4 + 0];

        // cofactors of row 0
        final float C0 = m[1 * 4 + 1] * A0 - m[1 * 4 + 2] * A1 + m[1 * 4 + 3] * A2;
        final float C1 = m[1 * 4 + 0] * A0 - m[1 * 4 + 2] * A3 + m[1 * 4 + 3] * A4;
        final float C2 = m[1 * 4 + 0] * A1 - m[1 * 4 + 1] * A3 + m[1 * 4 + 3] * A5;
        final float C3 = m[1 * 4 + 0] * A2 - m[1 * 4 + 1] * A4 + m[1 * 4 + 2] * A5;

        // Laplace expansion along row 0 with alternating signs. For the identity, A0 = 1 and C0 =
        // 1 while C1, C2 and C3 are 0, so det = 1.
        float det = m[0 * 4 + 0] * C0 - m[0 * 4 + 1] * C1 + m[0 * 4 + 2] * C2 - m[0 * 4 + 3] * C3;

        if (Math.abs(det) < 1e-8f) {
            return new Matrix4(ZERO);
        }
        // Entry (r, c) of the inverse is the cofactor of entry (c, r) divided by det. Column 0
        // takes the row-0 cofactors, negating those at odd positions.
        ret.value[0 * 4 + 0] = C0 / det;
        ret.value[1 * 4 + 0] = -C1 / det;
        ret.value[2 * 4 + 0] = C2 / det;
        ret.value[3 * 4 + 0] = -C3 / det;

        // Column 1 holds the cofactors of row 1, which reuse the same row 2 and 3 minors but with
        // row 0 in place of row 1.
        ret.value[0 * 4 + 1] = -(m[0 * 4 + 1] * A0 - m[0 * 4 + 2] * A1 + m[0 * 4 + 3] * A2) / det;
        ret.value[1 * 4 + 1] = (m[0 * 4 + 0] * A0 - m[0 * 4 + 2] * A3 + m[0 * 4 + 3] * A4) / det;
        ret.value[2 * 4 + 1] = -(m[0 * 4 + 0] * A1 - m[0 * 4 + 1] * A3 + m[0 * 4 + 3] * A5) / det;
        ret.value[3 * 4 + 1] = (m[0 * 4 + 0] * A2 - m[0 * 4 + 1] * A4 + m[0 * 4 + 2] * A5) / det;

        // Both helpers run only after the determinant check, so det is never below 1e-8 in
        // magnitude when they divide by it.
        fillInverseColumn2(ret, det);
        fillInverseColumn3(ret, det);
        return ret;
    }

    // Fills column 3 of the inverse from the minors of rows 1 and 2.
    private void fillInverseColumn3(Matrix4 ret, float det) {
        float[] m = value;
        final float C0 = m[1 * 4 + 2] * m[2 * 4 + 3] - m[1 * 4 + 3] * m[2 * 4 + 2];
        final float C1 = m[1 * 4 + 1] * m[2 * 4 + 3] - m[1 * 4 + 3] * m[2 * 4 + 1];
        final float C2 = m[1 * 4 + 1] * m[2 * 4 + 2] - m[1 * 4 + 2] * m[2 * 4 + 1];
        final float C3 = m[1 * 4 + 0] * m[2 * 4 + 3] - m[1 * 4 + 3] * m[2 * 4 + 0];
        final float C4 = m[1 * 4 + 0] * m[2 * 4 + 2] - m[1 * 4 + 2] * m[2 * 4 + 0];
        final float C5 = m[1 * 4 + 0] * m[2 * 4 + 1] - m[1 * 4 + 1] * m[2 * 4 + 0];

        // Entry (0, 3) is the cofactor of (3, 0), whose sign is negative since 3 + 0 is odd, and
        // the signs alternate down the column.
        ret.value[0 * 4 + 3] = -(m[0 * 4 + 1] * C0 - m[0 * 4 + 2] * C1 + m[0 * 4 + 3] * C2) / det;
        ret.value[1 * 4 + 3] = (m[0 * 4 + 0] * C0 - m[0 * 4 + 2] * C3 + m[0 * 4 + 3] * C4) / det;
        ret.value[2 * 4 + 3] = -(m[0 * 4 + 0] * C1 - m[0 * 4 + 1] * C3 + m[0 * 4 + 3] * C5) / det;
        ret.value[3 * 4 + 3] = (m[0 * 4 + 0] * C2 - m[0 * 4 + 1] * C4 + m[0 * 4 + 2] * C5) / det;
    }

    // Fills column 2 of the inverse from the minors of rows 1 and 3.
    private void fillInverseColumn2(Matrix4 ret, float det) {
        float[] m = value;
        final float B0 = m[1 * 4 + 2] * m[3 * 4 + 3] - m[1 * 4 + 3] * m[3 * 4 + 2];
        final float B1 = m[1 * 4 + 1] * m[3 * 4 + 3] - m[1 * 4 + 3] * m[3 * 4 + 1];
        final float B2 = m[1 * 4 + 1] * m[3 * 4 + 2] - m[1 * 4 + 2] * m[3 * 4 + 1];
        final float B3 = m[1 * 4 + 0] * m[3 * 4 + 3] - m[1 * 4 + 3] * m[3 * 4 + 0];
        final float B4 = m[1 * 4 + 0] * m[3 * 4 + 2] - m[1 * 4 + 2] * m[3 * 4 + 0];
        final float B5 = m[1 * 4 + 0] * m[3 * 4 + 1] - m[1 * 4 + 1] * m[3 * 4 + 0];

        // Entry (0, 2) is the cofactor of (2, 0), whose sign is positive since 2 + 0 is even.
        ret.value[0 * 4 + 2] = (m[0 * 4 + 1] * B0 - m[0 * 4 + 2] * B1 + m[0 * 4 + 3] * B2) / det;
        ret.value[1 * 4 + 2] = -(m[0 * 4 + 0] * B0 - m[0 * 4 + 2] * B3 + m[0 * 4 + 3] * B4) / det;
        ret.value[2 * 4 + 2] = (m[0 * 4 + 0] * B1 - m[0 * 4 + 1] * B3 + m[0 * 4 + 3] * B5) / det;
        ret.value[3 * 4 + 2] = -(m[0 * 4 + 0] * B2 - m[0 * 4 + 1] * B4 + m[0 * 4 + 2] * B5) / det;
    }

    public static Matrix4 multiply(Matrix4 a, Matrix4 b) {
        // Starts as the identity but every entry is overwritten, and because the result is a fresh
        // object, a and b may be the same instance.
        Matrix4 matrix = new Matrix4();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                // Multiplies row i of a by column j of b. With a as the identity the result equals
                // b, while swapping a and b generally gives a different matrix.
                matrix.getValue()[i * 4 + j] = a.getValue()[i * 4 + 0] * b.getValue()[0 * 4 + j]
                        + a.getValue()[i * 4 + 1] * b.getValue()[1 * 4 + j]
                        + a.getValue()[i * 4 + 2] * b.getValue()[2 * 4 + j]
                        + a.getValue()[i * 4 + 3] * b.getValue()[3 * 4 + j];
            }
        }
        return matrix;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes in index order 0 to 15, matching the reads in CREATOR.
        out.writeFloat(value[0]);
        out.writeFloat(value[1]);
        out.writeFloat(value[2]);
        out.writeFloat(value[3]);
        out.writeFloat(value[4]);
        out.writeFloat(value[5]);
        out.writeFloat(value[6]);
        out.writeFloat(value[7]);
        out.writeFloat(value[8]);
        out.writeFloat(value[9]);
        out.writeFloat(value[10]);
        out.writeFloat(value[11]);
        out.writeFloat(value[12]);
        out.writeFloat(value[13]);
        out.writeFloat(value[14]);
        out.writeFloat(value[15]);
    }
}
