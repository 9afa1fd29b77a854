/*
 * Gson fills these fields; RxHelper.handleFlatMap checks isSuccess before it unwraps data.
 */
package com.jaydenxiao.common.basebean;

import com.google.gson.annotations.SerializedName;
import com.jaydenxiao.common.baserx.ApiCode;

/** The envelope of every server answer: {"code":..,"message":..,"data":..}. */
public class BaseRespose<T> {
    public int code;
    /**
     * Gson fills message from either the "message" key or the "msg" key.
     */
    @SerializedName(value = "message", alternate = {"msg"})
    public String message;
    public T data;

    public boolean isSuccess() {
        // Only code 200 counts as success.
        return code == ApiCode.SUCCESS;
    }
}
