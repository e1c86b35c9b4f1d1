/*
 * Turns queued touch gestures into edits of the shared engine state, one event per rendered frame.
 * processFrame polls the inherited queue, drops the event while the camera is not tracking, and by
 * event type places, deletes, selects, scales, rotates or moves objects through the engine's
 * renderer, object list and per-node pose maps. The handler must be an
 * ArEngineImpl.GestureProcessor, whose consumed flag links a press that cleared a selection to the
 * next tap. findHitResult filters the frame's hit test down to plane hits seen from the front or
 * points with an estimated surface normal.
 */
package app.ar.engine.impl;

import android.util.Log;
import android.view.MotionEvent;

import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPoint;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARTrackable;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import ar.obverel.model.touch.TouchEvent;
import ar.obverel.model.touch.TouchEventQueue;
import app.ar.engine.RenderEngine;

import java.util.List;

/**
 * An event processor implements gestures.
 */
abstract class GestureHandler extends TouchEventQueue {
    public void processFrame(ARFrame frame, ARCamera camera, float[] projmtx, float[] viewmtx) {
        // Polled before the tracking check, so an event that arrives while tracking is lost is
        // discarded, not retried.
        TouchEvent touchEvent = events.poll();
        if (touchEvent == null) {
            return;
        }
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        // The cast fails for any subclass that is not the engine's gesture processor.
        ArEngineImpl.GestureProcessor processor = (ArEngineImpl.GestureProcessor) this;
        ArEngineImpl engine = processor.getEngine();
        switch (touchEvent.getType()) {
            case 2: // single tap: place the current asset
                ARHitResult hitResult = findHitResult(frame, camera, touchEvent.getEvent());
                if (hitResult != null) {
                    // Placement needs a surface hit, no current selection, a chosen asset and no
                    // pending consumed flag; the flag is cleared after any hit whether or not an
                    // object was added.
                    if (!processor.consumed && engine.activeObject == null && engine.assetName != null) {
                        int nodeIdx = engine.state.renderer.addObject(engine.assetName);
                        if (nodeIdx < 0) {
                            Log.e("a", "Bundle to scene failed!");
                            return;
                        }
                        // The anchor is created at the hit pose, and the renderer's bounds for the
                        // new node feed later hit tests.
                        engine.virtualObjects.addElement(new AnchoredObject(hitResult.createAnchor(), nodeIdx, engine.state.width, engine.state.height, engine.state.renderer.getObjectBounds(nodeIdx)));
                        engine.anchorAssetNames.put(nodeIdx, engine.assetName);
                        // putIfAbsent keeps an existing per-asset or per-node transform instead of
                        // resetting it.
                        engine.assetPoses.putIfAbsent(engine.assetName, new RenderEngine.Transform());
                        engine.poses.putIfAbsent(nodeIdx, new RenderEngine.Transform());
                    }
                    processor.consumed = false;
                }
                break;
            case 5: // double tap: delete the selected object
                if (engine.activeObject != null) {
                    // Detach the anchor and restore the highlight colors before the node is
                    // removed from the renderer and from the maps keyed by its index.
                    engine.activeObject.setAnchor(null);
                    engine.state.renderer.restoreObjectColors(engine.activeObject.getIndex());
                    engine.state.renderer.removeObject(engine.activeObject.getIndex());
                    engine.anchorAssetNames.remove(engine.activeObject.getIndex());
                    engine.poses.remove(engine.activeObject.getIndex());
                    engine.virtualObjects.remove(engine.activeObject);
                    engine.activeObject = null;
                }
                processor.consumed = false;
                break;
            case 1: // single press: select an object
                boolean selected = false;
                if (engine.activeObject != null) {
                    selected = true;
                    engine.state.renderer.restoreObjectColors(engine.activeObject.getIndex());
                    engine.activeObject = null;
                }
                // The first object in list order whose projected box contains the touch is
                // selected and tinted red.
                for (AnchoredObject object : engine.virtualObjects) {
                    if (object.hitTest(viewmtx, projmtx, touchEvent.getEvent())) {
                        engine.state.renderer.highlightObject(object.getIndex(), new float[]{1f, 0, 0});
                        engine.activeObject = object;
                        break;
                    }
                }
                // A press that only deselected sets consumed, so the next tap that reaches a
                // surface clears the flag instead of placing an asset.
                if (engine.activeObject == null && selected) {
                    processor.consumed = true;
                }
                break;
            case 4: // scale gesture
                if (engine.activeObject != null) {
                    float objectScale = engine.poses.get(engine.activeObject.getIndex()).scale[0];
                    // Each event changes the scale by 1 percent, gated on scale[0]: shrinking only
                    // above 0.01 and growing only below 3. Scale 3.0 with factor 1.2 fails the
                    // second clause and stays put, while 3.0 with factor 0.9 shrinks to 2.97.
                    if((objectScale>0.01f || touchEvent.getScale() > 1.0f) && (objectScale < 3 || touchEvent.getScale() <= 1.0f)) {
                        if (touchEvent.getScale() > 1.0f) {
                            engine.poses.get(engine.activeObject.getIndex()).scale[0] *= 1.01f;
                            engine.poses.get(engine.activeObject.getIndex()).scale[1] *= 1.01f;
                            engine.poses.get(engine.activeObject.getIndex()).scale[2] *= 1.01f;
                        } else {
                            engine.poses.get(engine.activeObject.getIndex()).scale[0] *= 0.99f;
                            engine.poses.get(engine.activeObject.getIndex()).scale[1] *= 0.99f;
                            engine.poses.get(engine.activeObject.getIndex()).scale[2] *= 0.99f;
                        }
                    }
                }
                break;
            case 3: // scroll gesture
                if (engine.activeObject != null) {
                    if (touchEvent.getSecondEvent().getPointerCount() == 2) {
                        // Vector between the two pointers and its length; pointers at (100, 200)
                        // and (400, 600) give x = -300, y = -400, d = 500.
                        float x = touchEvent.getSecondEvent().getX(0) - touchEvent.getSecondEvent().getX(1);
                        float y = touchEvent.getSecondEvent().getY(0) - touchEvent.getSecondEvent().getY(1);
                        float d = (float) Math.sqrt(x * x + y * y);
                        // A scaleX of zero counts as no previous sample, so the first two-finger
                        // event only stores the baseline.
                        if (engine.scaleX == 0) {
                            engine.scaleX = x;
                            engine.scaleY = y;
                            engine.lastDistance = d;
                        } else {
                            float sx = x - engine.scaleX;
                            float sy = y - engine.scaleY;
                            // mostly horizontal movement rotates, otherwise the pinch distance scales
                            if ((Math.abs(sx) - Math.abs(sy)) >= 0) {
                                float rotate = 0;
                                // Below minPlaneDistance the object turns 0.05 about the up axis,
                                // above maxPlaneDistance it turns -0.05, and between them the
                                // angle is zero.
                                if (sx < ArEngineImpl.minPlaneDistance) {
                                    rotate = 0.05f;
                                }
                                if (sx > ArEngineImpl.maxPlaneDistance) {
                                    rotate = -0.05f;
                                }
                                Quaternion quaternion = new Quaternion(Vector3.UP, rotate);
                                Quaternion oldQuaternion = new Quaternion(engine.poses.get(engine.activeObject.getIndex()).rotation[0], engine.poses.get(engine.activeObject.getIndex()).rotation[1],
                                        engine.poses.get(engine.activeObject.getIndex()).rotation[2], engine.poses.get(engine.activeObject.getIndex()).rotation[3]);
                                Quaternion nice = Quaternion.multiply(oldQuaternion, quaternion);
                                // The product is stored back as a new array in w, x, y, z order.
                                engine.poses.get(engine.activeObject.getIndex()).rotation = new float[]{nice.w, nice.x, nice.y, nice.z};
                            } else {
                                // lastDistance - d is how much the pinch closed since the last
                                // sample; below the minimum the object grows 5 percent, above the
                                // maximum it shrinks 5 percent.
                                if ((engine.lastDistance - d) < ArEngineImpl.minPlaneDistance) {
                                    engine.poses.get(engine.activeObject.getIndex()).scale[0] *= 1.05f;
                                    engine.poses.get(engine.activeObject.getIndex()).scale[1] *= 1.05f;
                                    engine.poses.get(engine.activeObject.getIndex()).scale[2] *= 1.05f;
                                }
                                if ((engine.lastDistance - d) > ArEngineImpl.maxPlaneDistance) {
                                    engine.poses.get(engine.activeObject.getIndex()).scale[0] *= 0.95f;
                                    engine.poses.get(engine.activeObject.getIndex()).scale[1] *= 0.95f;
                                    engine.poses.get(engine.activeObject.getIndex()).scale[2] *= 0.95f;
                                }
                            }
                            // The current sample becomes the baseline for the next event in either
                            // branch.
                            engine.scaleX = x;
                            engine.scaleY = y;
                            engine.lastDistance = d;
                        }
                    }
                    // A one-finger drag moves the object by anchoring it at the new surface hit;
                    // setAnchor detaches the old anchor.
                    if (touchEvent.getSecondEvent().getPointerCount() == 1) {
                        try {
                            ARHitResult arHitResult = findHitResult(frame, camera, touchEvent.getSecondEvent());
                            if (arHitResult != null) {
                                engine.activeObject.setAnchor(arHitResult.createAnchor());
                            }
                        } catch (Exception e) {
                            Log.e("a", "Exception when scroll(call AREngine)! Error: " + e.getMessage());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns a hit on a plane facing the camera or on a point with an estimated surface normal,
     * preferring plane hits.
     */
    public static ARHitResult findHitResult(ARFrame frame, ARCamera camera, MotionEvent event) {
        // Touches at x or y of zero or below are rejected before hit testing.
        if (event.getX() <= 0 || event.getY() <= 0) {
            return null;
        }
        List<ARHitResult> hitResults = frame.hitTest(event);
        ARHitResult result = null;
        ARTrackable trackable;
        for (int i = 0; i < hitResults.size(); i++) {
            ARHitResult hit = hitResults.get(i);
            boolean isHitInPolygon = false;
            boolean isHitTraceHasOrientation = false;
            trackable = hit.getTrackable();
            if (trackable instanceof ARPlane && ((ARPlane) trackable).isPoseInPolygon(hit.getHitPose())) {
                ARPose hitPose = hit.getHitPose();
                ARPose cameraPose = camera.getPose();
                float[] vecForDirectionCorrect = new float[3];
                // The dot product of the hit pose's Y axis with the vector to the camera is
                // positive only when the camera is on the side the plane faces, so hits from
                // behind a plane are skipped.
                hitPose.getTransformedAxis(1, 1.0f, vecForDirectionCorrect, 0);
                float vecX = cameraPose.tx() - hitPose.tx();
                float vecY = cameraPose.ty() - hitPose.ty();
                float vecZ = cameraPose.tz() - hitPose.tz();
                if (vecForDirectionCorrect[0] * vecX + vecForDirectionCorrect[1] * vecY
                        + vecForDirectionCorrect[2] * vecZ > 0) {
                    isHitInPolygon = true;
                }
            }
            if (trackable instanceof ARPoint) {
                ARPoint point = (ARPoint) trackable;
                if (point.getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL) {
                    isHitTraceHasOrientation = true;
                }
            }
            // A qualifying plane hit ends the scan, while a qualifying point is overwritten by
            // later ones, so the result is the first good plane hit, else the last good point,
            // else null.
            if (isHitInPolygon || isHitTraceHasOrientation) {
                result = hit;
                if (trackable instanceof ARPlane) {
                    break;
                }
            }
        }
        return result;
    }
}
