// Stand-in for the AR device service: what a session is configured to track.
package com.huawei.hiar;

public abstract class ARConfigBase {
    public enum FocusMode {
        FIXED_FOCUS, AUTO_FOCUS
    }

    private FocusMode focusMode = FocusMode.FIXED_FOCUS;

    public void setFocusMode(FocusMode focusMode) {
        this.focusMode = focusMode;
    }
}
