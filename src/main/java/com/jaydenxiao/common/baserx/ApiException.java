package com.jaydenxiao.common.baserx;

/** A failed request: the server's code and message, or the HTTP/IO failure's. */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return getMessage();
    }
}
