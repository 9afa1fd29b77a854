package com.quavovan.liaoliaobao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat app-pay order from the server; handed to WXPay as JSON with the same keys.
 */
public class PayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }
}
