/*
 * Collects commands from any thread and runs them one at a time in a subclass. enqueue adds to a
 * concurrent non-blocking queue. Each dispatchNext takes at most one command and runs handle on
 * the calling thread. CommandMessage pairs an integer code with a Bundle and can be written to a
 * Parcel.
 */
package ar.obverel.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 命令队列
 */
public abstract class CommandQueue {
    private final Queue<CommandMessage> pending = new ConcurrentLinkedQueue();

    public CommandQueue() {
    }

    public void dispatchNext() {
        if (!this.pending.isEmpty()) {
            // isEmpty and poll are separate calls, so poll can still return null if another thread
            // took the last command; the null check covers that case.
            CommandMessage command = this.pending.poll();
            if (command != null) {
                this.handle(command);
            }
        }
    }
    protected abstract void handle(CommandMessage command);

    public void enqueue(CommandMessage command) {
        this.pending.offer(command);
    }

    /**
     * 存放命令相关信息类
     */
    public static class CommandMessage implements Parcelable {
        /**
         * Reads the code and then the bundle, the same order writeToParcel writes them.
         */
        public static final Creator<CommandMessage> CREATOR = new Creator() {
            public CommandMessage createFromParcel(Parcel in) {
                return new CommandMessage(in.readInt(), in.readBundle());
            }

            public CommandMessage[] newArray(int size) {
                return new CommandMessage[size];
            }
        };
        private int code;
        private Bundle payload;

        public CommandMessage(int code, Bundle payload) {
            this.code = code;
            this.payload = payload;
        }

        public Bundle getPayload() {
            return this.payload;
        }

        public int getCode() {
            return this.code;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeBundle(this.payload);
        }
    }
}
