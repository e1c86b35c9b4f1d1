/*
 * An immutable set of options for the 3D face analyzer: a performance type, a 3D flag and a
 * tracing flag. equals and hashCode compare all three fields, so two settings built from the same
 * values match as map keys. The nested Factory builds instances from mutable defaults.
 */
package com.huawei.hms.mlsdk.face.face3d;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class ML3DFaceAnalyzerSetting {
    public static final int TYPE_SPEED = 1;

    public static final int TYPE_PRECISION = 2;
    /**
     * The annotation has CLASS retention and serves only as a build-time hint; the constructors
     * store any int without checking it.
     */
    @PerformanceType
    private final int performanceType;
    private final boolean face3dEnabled;
    private final boolean isTracingAllowed;

    public ML3DFaceAnalyzerSetting(int performanceType, boolean isTracingAllowed) {
        // The two-argument form always sets face3dEnabled to true.
        this(performanceType, true, isTracingAllowed);
    }

    public ML3DFaceAnalyzerSetting(int performanceType, boolean face3dEnabled, boolean isTracingAllowed) {
        this.performanceType = performanceType;
        this.face3dEnabled = face3dEnabled;
        this.isTracingAllowed = isTracingAllowed;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ML3DFaceAnalyzerSetting)) {
            return false;
        } else {
            ML3DFaceAnalyzerSetting setting = (ML3DFaceAnalyzerSetting) object;
            return this.face3dEnabled == setting.face3dEnabled && this.isTracingAllowed == setting.isTracingAllowed && this.performanceType == setting.performanceType;
        }
    }

    public int getPerformanceType() {
        return performanceType;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal settings always share a
        // hash.
        return Objects.hash(face3dEnabled, isTracingAllowed, performanceType);
    }

    public boolean isTracingAllowed() {
        return isTracingAllowed;
    }

    @Override
    public String toString() {
        return com.huawei.hms.mlsdk.internal.client.Objects.toStringHelper(this)
                .attribute("performanceType", performanceType)
                .attribute("face3dEnabled", face3dEnabled)
                .attribute("isTracingAllowed", isTracingAllowed)
                .toString();
    }

    @IntDef(value = {TYPE_SPEED, TYPE_PRECISION})
    @Retention(RetentionPolicy.CLASS)
    public @interface PerformanceType {

    }

    public static class Factory {

        @PerformanceType
        private int performanceType = TYPE_SPEED;

        private boolean face3dEnabled = true;

        private boolean isTracingAllowed = false;

        public ML3DFaceAnalyzerSetting create() {
            return new ML3DFaceAnalyzerSetting(performanceType, face3dEnabled, isTracingAllowed);
        }

        public Factory setPerformanceType(int type) {
            // No range check is made here; any int is stored and passed to the setting.
            this.performanceType = type;
            return this;
        }

        public Factory setTracingAllowed(boolean isAllowed) {
            this.isTracingAllowed = isAllowed;
            return this;
        }
    }
}
