/*
 * Wraps a gesture as a type code plus the MotionEvents involved. The constructor is private, so
 * instances come only from the static factories, and no setters change them afterwards.
 */
package ar.obverel.model.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private int type;
    private MotionEvent event;
    private MotionEvent secondEvent;
    private float scale;

    private TouchEvent() {
    }

    public MotionEvent getEvent() {
        return this.event;
    }

    public MotionEvent getSecondEvent() {
        return this.secondEvent;
    }

    public float getScale() {
        return this.scale;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Type 3; only scroll events carry a second MotionEvent.
     */
    public static TouchEvent createScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY) {
        // For scroll events getScale returns distanceX; the other factories leave scale at 0.
        TouchEvent event = new TouchEvent();
        event.type = 3;
        event.event = firstEvent;
        event.secondEvent = secondEvent;
        event.scale = distanceX;
        return event;
    }

    /**
     * Type codes: 1 down, 2 single tap, 3 scroll, 5 double tap.
     */
    public static TouchEvent createDown(MotionEvent e) {
        TouchEvent event = new TouchEvent();
        event.type = 1;
        event.event = e;
        return event;
    }

    public static TouchEvent createSingleTap(MotionEvent e) {
        TouchEvent event = new TouchEvent();
        event.type = 2;
        event.event = e;
        return event;
    }

    public static TouchEvent createDoubleTap(MotionEvent e) {
        TouchEvent event = new TouchEvent();
        event.type = 5;
        event.event = e;
        return event;
    }
}
