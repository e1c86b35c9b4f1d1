// Stand-in for the AR device service: thrown by ARSession.resume when the session's camera can't
// be opened (here: the session was stopped, which released it).
package com.huawei.hiar.exceptions;

public class ARCameraNotAvailableException extends Exception {
    public ARCameraNotAvailableException(String message) {
        super(message);
    }
}
