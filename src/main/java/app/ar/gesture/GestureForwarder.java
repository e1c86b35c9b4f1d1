/*
 * Turns Android double-tap, down, scroll and single-tap-up callbacks into touch events pushed onto
 * the engine's gesture consumer, which the engine drains while drawing.
 */
package app.ar.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ar.engine.RenderEngine;
import ar.obverel.model.touch.TouchEvent;

public class GestureForwarder extends GestureDetector.SimpleOnGestureListener {
    private RenderEngine engine;

    public GestureForwarder(RenderEngine engine){
        this.engine = engine;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event){
        engine.getGestureConsumer().push(TouchEvent.createDoubleTap(event));
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        engine.getGestureConsumer().push(TouchEvent.createDown(e));
        // Returning true from onDown is what lets the detector go on to report scrolls and taps
        // for this gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        engine.getGestureConsumer().push(TouchEvent.createScroll(e1, e2, dx, dy));
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        engine.getGestureConsumer().push(TouchEvent.createSingleTap(e));
        return true;
    }
}
