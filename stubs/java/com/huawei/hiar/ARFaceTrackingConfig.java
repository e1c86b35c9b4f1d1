// Stand-in for the AR device service: face tracking with the front camera.
package com.huawei.hiar;

public class ARFaceTrackingConfig extends ARConfigBase {
    public ARFaceTrackingConfig(ARSession session) {
    }
}
