/*
 * Queues Message objects, each an int code plus an optional Bundle, and hands them one at a time
 * to a subclass's handleMessage. Producers call enqueue from any thread, and a consumer calls
 * dispatchNext repeatedly; each call handles at most one message, in FIFO order.
 */
package com.huawei.hms.scene.core.ar.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class MyHandler {
    /**
     * ConcurrentLinkedQueue lets enqueue and dispatchNext run on different threads without
     * locking; it rejects null elements, so offering a null message throws NullPointerException.
     */
    private final Queue<Message> messageQueue = new ConcurrentLinkedQueue();

    protected abstract void handleMessage(Message message);

    public static class Message implements Parcelable {
        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator() {

            public Message createFromParcel(Parcel parcel) {
                // Reads what before the Bundle, mirroring writeToParcel.
                return new Message(parcel.readInt(), parcel.readBundle());
            }

            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
        private Bundle data;
        private int what;

        public Message(int what, Bundle data) {
            this.what = what;
            this.data = data;
        }

        public Bundle getData() {
            return this.data;
        }

        public int getWhat() {
            return this.what;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.what);
            parcel.writeBundle(this.data);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }
    }

    public void enqueue(Message message) {
        this.messageQueue.offer(message);
    }

    public void dispatchNext() {
        Message next;
        // An empty queue makes this a no-op. poll can still return null if another thread drained
        // the queue after the isEmpty check, so the null test keeps handleMessage from receiving
        // null.
        if (!this.messageQueue.isEmpty() && (next = this.messageQueue.poll()) != null) {
            handleMessage(next);
        }
    }
}
