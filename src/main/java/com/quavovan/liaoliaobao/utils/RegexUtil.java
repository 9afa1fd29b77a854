package com.quavovan.liaoliaobao.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input checks and number extraction for forms and VIP plan keys.
 */
public class RegexUtil {

    private static final String CN_DIGITS = "零一二三四五六七八九";

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isPassword(String pwd) {
        return pwd != null && pwd.matches("^[A-Za-z0-9]{6,16}$");
    }

    /**
     * The digits contained in the text, in order, e.g. "vip_12" gives "12"; none gives "".
     */
    public static String getNumbers(String text) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("\\d+").matcher(text == null ? "" : text);
        while (m.find()) {
            sb.append(m.group());
        }
        return sb.toString();
    }

    /**
     * A plan label from its month count, e.g. "3" gives "三个月", "12" gives "十二个月".
     */
    public static String numberInString(String digits) {
        int n = Integer.parseInt(digits);
        String text;
        if (n < 10) {
            text = String.valueOf(CN_DIGITS.charAt(n));
        } else if (n < 100) {
            text = (n / 10 == 1 ? "" : String.valueOf(CN_DIGITS.charAt(n / 10))) + "十" + (n % 10 == 0 ? "" : String.valueOf(CN_DIGITS.charAt(n % 10)));
        } else {
            text = digits;
        }
        return text + "个月";
    }
}
