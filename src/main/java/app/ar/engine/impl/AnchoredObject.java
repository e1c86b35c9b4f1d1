/*
 * Tracks one placed virtual object: the anchor that pins it in the world, its renderer node index,
 * its local bounding box and the view size in pixels. hitTest rebuilds the model-view and MVP
 * matrices from the anchor pose, the scale-only model matrix and the caller's view and projection.
 * It then projects the box corners to pixels through proj and checks whether the touch falls
 * inside the rectangle they span. setAnchor swaps the anchor and detaches the old one, so moving
 * and deleting an object both go through it.
 */
package app.ar.engine.impl;

import android.opengl.Matrix;
import android.view.MotionEvent;

import com.huawei.hiar.ARAnchor;

public class AnchoredObject {
    private ARAnchor anchor;

    private int index = -1;

    /**
     * Scale-only model matrix: it starts as identity and setScale writes only its diagonal, so the
     * anchor pose supplies all rotation and translation.
     */
    private float[] modelMatrix = new float[16];
    private float[] mvMatrix = new float[16];
    /**
     * Written by hitTest and read by proj, so proj is only meaningful after hitTest has run with
     * the current view and projection.
     */
    private float[] mvpMatrix = new float[16];

    private int viewWidth;

    private int viewHeight;

    /**
     * Corner triples in hitTest take x from index 0 or 3, y from 1 or 4, and z from 2 or 5.
     */
    private float[] bounds = new float[6];

    public AnchoredObject(ARAnchor anchor, int nodeIdx, int width, int height, float[] bounds) {
        this.anchor = anchor;
        this.index = nodeIdx;
        this.viewWidth = width;
        this.viewHeight = height;
        this.bounds = bounds;
        Matrix.setIdentityM(this.modelMatrix, 0);
    }

    public void setAnchor(ARAnchor anchor) {
        ARAnchor oldAnchor = this.anchor;
        if (oldAnchor != null) {
            // Passing null detaches the current anchor and leaves the object without one, which is
            // how deletion releases it.
            oldAnchor.detach();
        }
        this.anchor = anchor;
    }

    public float[] getPosition() {
        float[] pos = new float[3];
        // Needs a non-null anchor; the result is the anchor's world translation as {x, y, z}.
        this.anchor.getPose().getTranslation(pos, 0);
        return pos;
    }

    /**
     * Projects a model-space point to screen coordinates using the last computed MVP matrix.
     */
    private float[] proj(float x, float y, float z) {
        float[] v = {x, y, z, 1.0f};
        float[] ret = new float[4];
        Matrix.multiplyMV(ret, 0, this.mvpMatrix, 0, v, 0);
        // Perspective divide to normalized device coordinates, then x maps from [-1, 1] to [0,
        // width] and y is flipped so +1 is the top row; NDC (0, 0) on a 1080x1920 view lands at
        // pixel (540, 960).
        ret[0] = ret[0] / ret[3];
        ret[1] = ret[1] / ret[3];
        ret[2] = ret[2] / ret[3];
        ret[0] = ret[0] + 1.0f;
        ret[1] = 1.0f - ret[1];
        ret[0] = ret[0] * ((float) this.viewWidth);
        ret[1] = ret[1] * ((float) this.viewHeight);
        ret[3] = 1.0f;
        ret[0] = ret[0] / 2.0f;
        ret[1] = ret[1] / 2.0f;
        return ret;
    }

    public int getIndex() {
        return this.index;
    }

    public void setScale(float scaleX, float scaleY, float scaleZ) {
        this.modelMatrix[0] = scaleX;
        this.modelMatrix[5] = scaleY;
        this.modelMatrix[10] = scaleZ;
    }

    boolean hitTest(float[] viewMatrix, float[] projMatrix, MotionEvent event){
        float[] modelViewMatrix = this.mvMatrix;
        float[] anchorTransformMatrix = new float[16];
        if (this.anchor != null) {
            this.anchor.getPose().toMatrix(anchorTransformMatrix, 0);
        } else {
            Matrix.setIdentityM(anchorTransformMatrix, 0);
        }
        float[] anchorModelMatrix = new float[16];
        // The world matrix is anchor pose times scale, so scaling happens in the object's own
        // frame; both cached matrices must be refreshed here before any proj call.
        Matrix.multiplyMM(anchorModelMatrix, 0, anchorTransformMatrix, 0, this.modelMatrix, 0);
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, anchorModelMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, projMatrix, 0, this.mvMatrix, 0);

        // grow the screen-space bounding box corner by corner, testing the touch after each step
        float[] p = proj(this.bounds[0], this.bounds[1], this.bounds[2]);
        // screenBox is {minX, maxX, minY, maxY} in pixels. This corner plus the seven triples below
        // cover all eight box corners. The box only grows, so returning early gives the same answer
        // as testing the full box.
        float[] screenBox = {p[0], p[0], p[1], p[1]};
        expandBounds(screenBox, new int[]{3, 4, 5});
        if (isInside(event, screenBox)) {
            return true;
        }
        expandBounds(screenBox, new int[]{0, 1, 5});
        if (isInside(event, screenBox)) {
            return true;
        }
        expandBounds(screenBox, new int[]{0, 4, 2});
        if (isInside(event, screenBox)) {
            return true;
        }
        expandBounds(screenBox, new int[]{0, 4, 5});
        if (isInside(event, screenBox)) {
            return true;
        }
        expandBounds(screenBox, new int[]{3, 1, 2});
        if (isInside(event, screenBox)) {
            return true;
        }
        expandBounds(screenBox, new int[]{3, 1, 5});
        if (isInside(event, screenBox)) {
            return true;
        }
        expandBounds(screenBox, new int[]{3, 4, 2});
        if (isInside(event, screenBox)) {
            return true;
        }
        return false;
    }

    /**
     * Grows screenBox in place and returns the same array.
     */
    private float[] expandBounds(float[] screenBox, int[] corner) {
        float[] p = proj(this.bounds[corner[0]], this.bounds[corner[1]], this.bounds[corner[2]]);
        if (p[0] < screenBox[0]) {
            screenBox[0] = p[0];
        }
        if (p[0] > screenBox[1]) {
            screenBox[1] = p[0];
        }
        if (p[1] < screenBox[2]) {
            screenBox[2] = p[1];
        }
        if (p[1] > screenBox[3]) {
            screenBox[3] = p[1];
        }
        return screenBox;
    }

    private boolean isInside(MotionEvent event, float[] screenBox) {
        // Strict comparisons: a touch exactly on an edge misses, and a box whose corners all
        // project to one pixel can never be hit.
        return event.getX() > screenBox[0] && event.getX() < screenBox[1] && event.getY() > screenBox[2] && event.getY() < screenBox[3];
    }
}
