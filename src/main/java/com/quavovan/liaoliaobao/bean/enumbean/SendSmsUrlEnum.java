package com.quavovan.liaoliaobao.bean.enumbean;

/**
 * Endpoints that send an SMS code, relative to the API base URL; the code is the path itself.
 */
public enum SendSmsUrlEnum {

    REGISTERSMSURL("sms/register"),
    UPDATEPWDSMSURL("sms/updatePassword");

    private final String code;

    SendSmsUrlEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
