/*
 * The checked RemoteException counterpart of ApiException, with the same message format: code 7
 * with "lost" reads as "errorCode: 7 - lost".
 */
package app.analytics.error;

import android.os.RemoteException;

public class ApiRemoteException extends RemoteException {
    private final int errorCode;

    public ApiRemoteException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return "errorCode: " + errorCode + " - " + super.getMessage();
    }
}
