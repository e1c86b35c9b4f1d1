package com.huawei.hms.mlsdk.common;

/**
 * Checked failure of an analyzer, with the code that tells its cause.
 */
public class MLException extends Exception {
    private final int errCode;

    public MLException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
