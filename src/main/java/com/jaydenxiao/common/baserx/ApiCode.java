package com.jaydenxiao.common.baserx;

/** Codes of the envelope's "code" (the token-invalid one also arrives as an HTTP status). */
public final class ApiCode {
    public static final int SUCCESS = 200;
    public static final int TOKEN_INVALID = 401;
    /** Publishing a broadcast needs a payment first. */
    public static final Integer PAY_REQUIRED = 402;
}
