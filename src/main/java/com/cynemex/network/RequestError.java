/*
 * Unchecked failure that keeps the reply's numeric code next to its message, for Rx error handlers
 * to read.
 */
package com.cynemex.network;

public class RequestError extends RuntimeException {
    private final int errCode;

    public RequestError(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
