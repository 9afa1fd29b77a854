/*
 * Maps five message categories between a numeric string code and a display name. Lookups work in
 * both directions and return a fixed default when nothing matches.
 */
package com.quavovan.liaoliaobao.bean.enumbean;

public enum MessageTitleEnum {

    MESSAGE("1","系统消息"),
    DYNAMIC("2","动态消息"),
    RADIO("3","电台消息"),
    APPLY("4","查看申请"),
    INCOME("5","收入提醒");


    public final String code;
    public final String name;

    private MessageTitleEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans every constant and compares display names. For example, "电台消息" returns "3". Any
     * unknown text returns "0", and so does null, since equals(null) is false.
     */
    public static String getCodeByMsg(String msg){

        MessageTitleEnum[] enums =MessageTitleEnum.values();
        for (MessageTitleEnum enums1 : enums) {
            if(enums1.getName().equals(msg)) {
                return enums1.getCode();

            }
        }
        return "0";
    }

    /**
     * Reverse lookup by code: "4" returns "查看申请". An unmatched or null code returns the fixed
     * fallback text.
     */
    public static String getMsgByCode(String code){

        MessageTitleEnum[] enums =MessageTitleEnum.values();
        for (MessageTitleEnum enums1 : enums) {
            if(enums1.getCode().equals(code)) {
                return enums1.getName();

            }
        }
        return "未知错误";
    }
}
