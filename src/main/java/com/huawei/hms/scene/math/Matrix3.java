package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class provides an implementation of a 3x3 matrix with float elements.
 *
 */
public class Matrix3 implements Parcelable {
    /**
     * 3x3 zero constant matrix
     *
     */
    public static final Matrix3 ZERO = new Matrix3(new float[] {0, 0, 0, 0, 0, 0, 0, 0, 0});

    /**
     * 3x3 identity matrix
     *
     */
    public static final Matrix3 IDENTITY = new Matrix3(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1});

    /**
     * The nine elements are row-major, so at(row, column) is value[row * 3 + column].
     */
    private float[] value = new float[9];

    /**
     * Constructs a 3x3 identity matrix (default).
     */
    public Matrix3() {
        this(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1});
    }

    /**
     * Copy constructor
     *
     * @param mat input value mat
     */
    public Matrix3(final Matrix3 mat) {
        // The elements are copied through set, so the new matrix does not share the source array.
        this(mat.getValue());
    }

    /**
     * constructor.
     * <p>
     * Used for constructing a matrix from the expected value, and set a value to matrix follow the expect
     * local style. */
    public Matrix3(final float[] mat) {
        set(mat);
    }

    /**
     * Multiply two 3x3 matrices together.
     *
     * @param mat1 Matrix3
     * @param mat2 Matrix3
     * @return Matrix3
     */
    public static Matrix3 multiply(final Matrix3 mat1, final Matrix3 mat2) {
        // The identity start value is fully overwritten, so mat holds mat1 times mat2 in row-major
        // order.
        Matrix3 mat = new Matrix3();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mat.getValue()[i * 3 + j] =
                    mat1.getValue()[i * 3] * mat2.getValue()[j]
                        + (mat1.getValue()[i * 3 + 1] * mat2.getValue()[j + 3])
                        + (mat1.getValue()[i * 3 + 2] * mat2.getValue()[j + 6]);
            }
        }
        return mat;
    }

    private void set(final float[] mat) {
        // Null or wrong-length input is ignored and leaves the current elements. Through the array
        // constructor this gives an all-zero matrix.
        if (mat == null || mat.length != 9) {
            return;
        }
        for (int i = 0; i < mat.length; i++) {
            value[i] = mat[i];
        }
    }

    /**
     * Returns the value of this matrix at the specified row and column.
     *
     * @param row the row to get the value from. The range of row is 0-2
     * @param column the column to get the value from. The range of column is 0-2
     * @return the value in the specified row and column (zero based index)
     */
    public float at(final int row, final int column) {
        if (row > 2 || row < 0 || column > 2 || column < 0) {
            // An out-of-range row or column returns 0 instead of throwing.
            return 0.0f;
        }
        return this.value[row * 3 + column];
    }

    /**
     * Gets the value of this 3x3 matrix.
     *
     * @return 3x3 matrix float[] data
     */
    public float[] getValue() {
        // This returns the backing array itself. Writing into it changes this matrix, including
        // the shared ZERO and IDENTITY constants.
        return value;
    }

    /**
     * inverse this matrix.
     *
     * @return inversed Matrix3
     * */
    public Matrix3 inverse() {
        Matrix3 matInverse = new Matrix3(IDENTITY.getValue());
        // These are the cofactors in transposed order (the adjugate), divided by the determinant
        // below. For diag(2,4,5), det is 40 and the inverse is diag(0.5,0.25,0.2).
        matInverse.getValue()[0] = (this.value[4] * this.value[8]) - (this.value[5] * this.value[7]);
        matInverse.getValue()[1] = (this.value[2] * this.value[7]) - (this.value[1] * this.value[8]);
        matInverse.getValue()[2] = (this.value[1] * this.value[5]) - (this.value[2] * this.value[4]);
        matInverse.getValue()[3] = (this.value[5] * this.value[6]) - (this.value[3] * this.value[8]);
        matInverse.getValue()[4] = (this.value[0] * this.value[8]) - (this.value[2] * this.value[6]);
        matInverse.getValue()[5] = (this.value[2] * this.value[3]) - (this.value[0] * this.value[5]);
        matInverse.getValue()[6] = (this.value[3] * this.value[7]) - (this.value[4] * this.value[6]);
        matInverse.getValue()[7] = (this.value[1] * this.value[6]) - (this.value[0] * this.value[7]);
        matInverse.getValue()[8] = (this.value[0] * this.value[4]) - (this.value[1] * this.value[3]);
        // The determinant is expanded along the first row. When it is zero, float division yields
        // Infinity or NaN entries rather than an exception.
        float det =
            this.value[0] * ((this.value[4] * this.value[8]) - (this.value[5] * this.value[7]))
                + (this.value[1] * ((this.value[5] * this.value[6]) - (this.value[3] * this.value[8])))
                + (this.value[2] * ((this.value[3] * this.value[7]) - (this.value[4] * this.value[6])));
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                matInverse.getValue()[i * 3 + j] /= det;
            }
        }
        return matInverse;
    }

    public static final Creator<Matrix3> CREATOR = new Creator<Matrix3>() {
        @Override
        public Matrix3 createFromParcel(Parcel in) {
            return new Matrix3(new float[] {in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(),
                in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat()});
        }

        @Override
        public Matrix3[] newArray(int size) {
            return new Matrix3[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine floats are written row-major, in the order createFromParcel reads them.
        dest.writeFloat(value[0]);
        dest.writeFloat(value[1]);
        dest.writeFloat(value[2]);

        dest.writeFloat(value[3]);
        dest.writeFloat(value[4]);
        dest.writeFloat(value[5]);

        dest.writeFloat(value[6]);
        dest.writeFloat(value[7]);
        dest.writeFloat(value[8]);
    }
}
