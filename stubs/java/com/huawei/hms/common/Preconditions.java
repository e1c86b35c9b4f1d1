// Stand-in for the outside library's Preconditions: argument and state checks.
package com.huawei.hms.common;

/**
 * Failed checks throw, with the message passed through String.valueOf.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
