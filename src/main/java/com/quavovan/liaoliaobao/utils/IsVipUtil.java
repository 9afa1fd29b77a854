/*
 * Treats a user as VIP while an expiry timestamp lies in the future.
 */
package com.quavovan.liaoliaobao.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IsVipUtil {

    public static boolean isVip(String vipTime) {
        boolean isVip = false;
        if (!TextUtils.isEmpty(vipTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Null or empty input returns false; an unparsable string prints the error and
                // leaves isVip false; since after is strict, the expiry instant itself counts as
                // expired.
                isVip = sdf.parse(vipTime).after(new Date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (isVip) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
