package com.cynemex.network;

/** A reply whose code is not the success code; the message is the server's. */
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
