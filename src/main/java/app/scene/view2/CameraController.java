/*
 * Controls a scene camera entity: it ensures a camera component, sets the aspect ratio and field
 * of view from the view size, and moves the camera around the origin in spherical coordinates.
 * initCamera adds the camera component if it is absent, activates it and sets the starting
 * rotation. zoomToBox changes only the orbit radius, within limits tied to a box size. orbit
 * changes azimuth and elevation and re-rotates the camera to match. setZoom places the camera
 * along a fixed direction, with near and far planes scaled to the distance.
 */
package app.scene.view2;

import android.util.Log;

import com.huawei.hms.scene.engine.component.CameraComponent;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.component.TransformComponent;
import com.huawei.hms.scene.jni.EntityJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

/**
 *
 * 相机控制：操控相机变换镜头角度
 *
 */

public class CameraController {

    /**
     * Lower and upper radius bounds as multiples of the box size; for a box of size 2 the radius
     * stays within 0.002 to 6.
     */
    private static final float[] ZOOM_LIMITS = {0.001f, 3.0f};

    /**
     * Scaled by zoomDistance in setZoom; a distance of 4 puts the camera at (5, 2, 5).
     */
    private static final Vector3 ZOOM_VECTOR = new Vector3(1.25f, 0.5f, 1.25f);

    private static final Vector3 DEFAULT_CAMERA_DIRECTION = new Vector3(0, 0.9623f, 0.2721f);

    private static final Quaternion TILT_ROTATION = new Quaternion(Vector3.RIGHT, -0.2756f);

    /**
     * Applied in initCamera after TILT_ROTATION, about DEFAULT_CAMERA_DIRECTION.
     */
    private static final Quaternion YAW_ROTATION = new Quaternion(CameraController.DEFAULT_CAMERA_DIRECTION, 0.7854f);

    private Entity entity;

    private CameraController(Entity entity) {
        this.entity = entity;
    }

    /**
     * 创建相机逻辑组件
     *
     * @param entity 实体
     * @return 管理相机的组件
     */
    public static CameraController create(Entity entity) {
        return new CameraController(entity);
    }

    /**
     * 设置相机长宽比
     *
     * @param width 视图宽
     * @param height 视图高
     */
    public void setAspectRatio(int width, int height) {
        CameraComponent camera = this.entity.getCameraComponent();
        if (camera == null) {
            Log.e("PelteFen_Core", "camera component is null");
            return;
        }

        // Casting both values to float keeps the fraction: 1080x1920 gives 0.5625.
        camera.setAspect((float) width / (float) height);
    }

    private void applyFieldOfView(int viewWidth, int viewHeight) {
        CameraComponent camera = this.entity.getCameraComponent();
        if (camera == null) {
            Log.e("PelteFen_Core", "camera component is null");
            return;
        }

        // Width below height counts as portrait; equal sizes take the landscape branch, where the
        // formula also gives 60 degrees.
        if (viewWidth < viewHeight) {
            // portrait: fixed 60 degree field of view.
            camera.setFov(60.0f);

        } else {
            // landscape: 0.5774 = tan(30 degrees), scaled by the aspect ratio.
            double fovRad = Math.atan(0.5774f / viewWidth * viewHeight) * 2;
            // Example: 1920x1080 gives atan(0.5774 × 0.5625) ≈ 18 degrees, doubled to about 36.
            float fovDeg = (float) Math.toDegrees(fovRad);
            camera.setFov(fovDeg);
        }
    }

    /**
     * 更改视角
     *
     * @param viewWidth 视角宽
     * @param viewHeight 视角高
     */
    public void updateFieldOfView(int viewWidth, int viewHeight) {
        this.applyFieldOfView(viewWidth, viewHeight);
    }

    /**
     * 获取组件所属实体
     *
     * @return 实体
     */
    public Entity getEntity() {
        return this.entity;
    }

    /**
     * 相机初始化
     *
     * @param width 视图宽
     * @param height 视图高
     */
    public void initCamera(int width, int height) {
        // Adds a camera component only when the entity has none, so repeated calls reuse the
        // existing one.
        if (!EntityJNI.hasCameraComponent(entity.getSceneHandle(), entity.getEntityHandle())) {
            this.entity.addCameraComponent();
        }

        CameraComponent camera = this.entity.getCameraComponent();
        this.applyFieldOfView(width, height);
        if (camera == null) {
            Log.e("PelteFen_Core", "camera component is null");
            return;
        }

        // A zero height returns before the aspect, activation and rotation steps, so the camera is
        // not activated.
        if (height == 0) {
            return;
        }
        float aspectRatio = (float) width / (float) height;
        camera.setAspect(aspectRatio);
        camera.setActive(true);


        TransformComponent transform = this.entity.getTransformComponent();
        // Resetting to identity before the two fixed rotations makes repeated calls give the same
        // orientation instead of accumulating.
        transform.setLocalRotation(Quaternion.IDENTITY);
        transform.rotate(TILT_ROTATION);
        transform.rotate(YAW_ROTATION);
    }

    /**
     * 相机靠近实体
     *
     * @param boxSize 实体的大小
     * @param scaleFactor 缩放的比例
     */
    public void zoomToBox(float boxSize, float scaleFactor) {
        TransformComponent cameraTransform = this.entity.getTransformComponent();
        Vector3 cameraPos = cameraTransform.getLocalPosition();

        // convert the camera's position from a Cartesian to a spherical coordinate system.
        float xSquaredPlusZSquared = (float) Math.sqrt((cameraPos.x * cameraPos.x) + (cameraPos.z * cameraPos.z));
        float r = (float) Math.sqrt((xSquaredPlusZSquared * xSquaredPlusZSquared) + (cameraPos.y * cameraPos.y));
        float theta = (float) Math.atan2(cameraPos.x, cameraPos.z);
        float phi = (float) Math.atan2(cameraPos.y, xSquaredPlusZSquared);

        // zoom in.
        r += (2.0f * boxSize * scaleFactor);

        // Example: boxSize 2, radius 5, scaleFactor 0.1 gives r = 5 + 0.4 = 5.4, which lies within
        // 0.002 to 6 and is kept.
        if (r < ZOOM_LIMITS[0] * boxSize) {
            r = ZOOM_LIMITS[0] * boxSize;
        } else {
            r = Math.min(r, ZOOM_LIMITS[1] * boxSize);
        }

        // convert spherical to Cartesian
        float x = r * (float) Math.cos(phi) * (float) Math.sin(theta);
        float y = r * (float) Math.sin(phi);
        float z = r * (float) Math.cos(phi) * (float) Math.cos(theta);


        cameraPos = new Vector3(x, y, z);
        cameraTransform.setLocalPosition(cameraPos);
    }

    /**
     * 调整镜头
     *
     * @param zoomDistance 调整比例
     */
    public void setZoom(float zoomDistance) {
        CameraComponent camera = this.entity.getCameraComponent();
        if (camera == null) {
            Log.e("PelteFen_Core", "camera component is null");
            return;
        }

        // The near and far planes scale with the distance, so their ratio stays 10000; a distance
        // of 4 gives 0.04 and 400.
        camera.setNearPlane(zoomDistance / 100.0f);
        camera.setFarPlane(zoomDistance * 100.0f);

        this.entity.getTransformComponent()
            .setLocalPosition(
                    new Vector3(ZOOM_VECTOR.x * zoomDistance, ZOOM_VECTOR.y * zoomDistance, ZOOM_VECTOR.z * zoomDistance)
            );
    }

    /**
     * 轨道变换
     *
     * @param deltaThetaX 偏转X
     * @param deltaThetaY 偏转Y
     */
    public void orbit(float deltaThetaX, float deltaThetaY) {
        TransformComponent cameraTransform = this.entity.getTransformComponent();
        Vector3 cameraPos = cameraTransform.getLocalPosition();

        // convert the camera's position from Cartesian to a spherical coordinate system.
        float xSquaredPlusZSquared = (float) Math.sqrt((cameraPos.x * cameraPos.x) + (cameraPos.z * cameraPos.z));
        float r = (float) Math.sqrt((xSquaredPlusZSquared * xSquaredPlusZSquared) + (cameraPos.y * cameraPos.y));
        float theta = (float) Math.atan2(cameraPos.x, cameraPos.z);
        float phi = (float) Math.atan2(cameraPos.y, xSquaredPlusZSquared);
        // Kept so the camera is pitched by the elevation change that remains after clamping, not
        // by the raw drag.
        float startPhi = phi;

        // update the spherical coordinates according to the touch screen drag motion.
        theta += deltaThetaX * 4;

        // Both angles gain four radians per unit of delta; a drag of 0.5 turns theta by 2 radians.
        phi += deltaThetaY * 4;

        // clamp the elevation angle.
        final float maxPhi = 1.4959965f;
        // Keeps the elevation below pi/2 in size, so cos(phi) and the horizontal radius stay above
        // zero.
        if (phi < -maxPhi) {
            phi = -maxPhi;
        } else {
            phi = Math.min(phi, maxPhi);
        }

        // convert spherical to Cartesian
        float horizontal = (float) Math.cos(phi) * r;
        float x = (float) Math.sin(theta) * horizontal;
        float y = r * (float) Math.sin(phi);
        float z = horizontal * (float) Math.cos(theta);

        cameraPos = new Vector3(x, y, z);
        cameraTransform.setLocalPosition(cameraPos);

        // rotate the camera.
        cameraTransform.rotate(new Quaternion(Vector3.RIGHT, -(phi - startPhi)));
        cameraTransform.rotate(new Quaternion(new Vector3(0, (float) Math.cos(phi), (float) Math.sin(phi)), 4 * deltaThetaX));
    }
}
