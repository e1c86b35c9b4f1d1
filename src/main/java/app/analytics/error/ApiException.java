/*
 * An unchecked exception whose message is prefixed with its code: code 5 with "bad" reads as
 * "errorCode: 5 - bad".
 */
package app.analytics.error;

public class ApiException extends RuntimeException {
    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return "errorCode: " + errorCode + " - " + super.getMessage();
    }
}
