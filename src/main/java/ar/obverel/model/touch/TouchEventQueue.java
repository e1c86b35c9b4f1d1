/*
 * Bounded queue for touch events: it holds at most two, and push does not block, so offer drops
 * the event when the queue is full.
 */
package ar.obverel.model.touch;

import java.util.concurrent.ArrayBlockingQueue;

public class TouchEventQueue {
    protected ArrayBlockingQueue<TouchEvent> events = new ArrayBlockingQueue(2);

    public TouchEventQueue() {
    }

    public void push(TouchEvent event) {
        this.events.offer(event);
    }
}
