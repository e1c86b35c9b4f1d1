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
     * Type 3; only pinch events carry a second MotionEvent.
     */
    public static TouchEvent createPinch(MotionEvent firstEvent, MotionEvent secondEvent, float scale, float score) {
        TouchEvent event = new TouchEvent();
        event.type = 3;
        event.event = firstEvent;
        event.secondEvent = secondEvent;
        event.scale = scale;
        return event;
    }

    /**
     * Type codes: 1 down, 2 move, 3 pinch, 5 up.
     */
    public static TouchEvent createDown(MotionEvent e) {
        TouchEvent event = new TouchEvent();
        event.type = 1;
        event.event = e;
        return event;
    }

    public static TouchEvent createMove(MotionEvent e) {
        TouchEvent event = new TouchEvent();
        event.type = 2;
        event.event = e;
        return event;
    }

    public static TouchEvent createUp(MotionEvent e) {
        TouchEvent event = new TouchEvent();
        event.type = 5;
        event.event = e;
        return event;
    }
}
