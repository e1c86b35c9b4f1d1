// Stand-in for the AR device service: an AR session on a device that sees one scene. World
// tracking: the camera stands 1.5 m above the floor at the origin, looking along -z and tilted
// 45 degrees down, and from the first update on the floor is one detected plane, a 2 m square
// centred 1.5 m in front (0, 0, -1.5) with its normal up. Face tracking: the camera at the origin
// looking along -z sees one face 0.5 m in front, turned towards it, with a fixed mesh of 3400
// vertices on a 50 x 68 grid over 0.16 x 0.22 m. update() needs a resumed session.
package com.huawei.hiar;

import android.content.Context;

import com.huawei.hiar.exceptions.ARCameraNotAvailableException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ARSession {
    private static final float TILT = (float) Math.toRadians(-45) / 2;

    private ARCamera camera;
    private ARTrackable seen;
    private boolean detected;
    private boolean resumed;
    private boolean stopped;
    private int width;
    private int height;

    public ARSession(Context context) {
        configure(new ARWorldTrackingConfig(this));
    }

    public void configure(ARConfigBase config) {
        detected = false;
        if (config instanceof ARFaceTrackingConfig) {
            camera = new ARCamera(this, new ARPose(new float[3], new float[] {0, 0, 0, 1}));
            seen = new ARFace(new ARPose(new float[] {0, 0, -0.5f}, new float[] {0, 0, 0, 1}), new ARFaceGeometry(faceMesh()));
        } else {
            camera = new ARCamera(this, new ARPose(new float[] {0, 1.5f, 0},
                new float[] {(float) Math.sin(TILT), 0, 0, (float) Math.cos(TILT)}));
            seen = new ARPlane(new ARPose(new float[] {0, 0, -1.5f}, new float[] {0, 0, 0, 1}),
                new float[] {-1, -1, -1, 1, 1, 1, 1, -1});
        }
    }

    private static float[] faceMesh() {
        float[] vertices = new float[3 * 3400];
        for (int i = 0; i < 3400; i++) {
            float u = (i % 50) / 49f - 0.5f;
            float v = 0.5f - (i / 50) / 67f;
            vertices[3 * i] = u * 0.16f;
            vertices[3 * i + 1] = v * 0.22f;
            vertices[3 * i + 2] = 0.05f * (1 - 4 * u * u) * (1 - 4 * v * v);
        }
        return vertices;
    }

    /** A stopped session has released its camera and can't be resumed. */
    public void resume() throws ARCameraNotAvailableException {
        if (stopped) {
            throw new ARCameraNotAvailableException("the session has been stopped");
        }
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void stop() {
        resumed = false;
        stopped = true;
    }

    /** The stand-in fills no camera texture. */
    public void setCameraTextureName(int textureId) {
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
        if (rotation < 0 || rotation > 3) {
            throw new IllegalArgumentException("rotation " + rotation);
        }
        this.width = width;
        this.height = height;
    }

    public ARFrame update() {
        if (!resumed) {
            throw new IllegalStateException("the session is not resumed");
        }
        detected = true;
        return new ARFrame(this, camera);
    }

    /** What the session has seen so far, of the given type. */
    public <T extends ARTrackable> Collection<T> getAllTrackables(Class<T> type) {
        List<T> found = new ArrayList<>();
        if (detected && type.isInstance(seen)) {
            found.add(type.cast(seen));
        }
        return found;
    }

    boolean isResumed() {
        return resumed;
    }

    int width() {
        return width;
    }

    int height() {
        return height;
    }

    float aspect() {
        return width > 0 && height > 0 ? (float) width / height : 1f;
    }
}
