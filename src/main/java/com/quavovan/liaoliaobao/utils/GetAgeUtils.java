/*
 * Computes a person's age in whole years from a birthday string in yyyy-MM-dd HH:mm:ss form.
 */
package com.quavovan.liaoliaobao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GetAgeUtils {

    /**
     * 根据生日计算年龄
     *
     * @param birthday 生日
     * @return 年龄
     */
    public static int getAgeByBirth(String birthday) throws ParseException {
        // A string that does not match the pattern throws ParseException to the caller.
        Date date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(birthday);
        Calendar currentDay = Calendar.getInstance();
        int age = 0;
        if (currentDay.before(birthday)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = currentDay.get(Calendar.YEAR);
        int monthNow = currentDay.get(Calendar.MONTH);
        int dayOfMonthNow = currentDay.get(Calendar.DAY_OF_MONTH);
        // The same Calendar is reused: today's fields are read first, and only then is it set to
        // the birth date.
        currentDay.setTime(date);
        int yearBirth = currentDay.get(Calendar.YEAR);
        int monthBirth = currentDay.get(Calendar.MONTH);
        int dayOfMonthBirth = currentDay.get(Calendar.DAY_OF_MONTH);
        age = yearNow - yearBirth;   // 计算整岁数
        // Takes one off when this year's birthday is still ahead: for birth month 3, day 15 and
        // today month 3, day 10, the months match and 10 < 15, so the age drops by one; on day 15
        // itself it stays.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    // 如果当前天数小于生日的天数，则减一
                    age--;
                }
            } else {
                // 如果当前月份小于生日的月份，则减一
                age--;
            }
        }
       return age;
    }
}
