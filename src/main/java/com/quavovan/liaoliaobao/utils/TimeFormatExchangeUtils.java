/*
 * Converts between "yyyy-MM-dd HH:mm:ss" text, epoch seconds and "MM-dd HH:mm" labels, and turns a
 * last-seen time into an online-status label through the parser.
 */
package com.quavovan.liaoliaobao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式转换
 */
public class TimeFormatExchangeUtils {

  public static long date2TimeStamp(String date) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      return sdf.parse(date).getTime() / 1000;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Unparseable text gives 0, which calculateTime reports as the capped three-day label.
    return 0;
  }

  public static String timeStamp2Date(long seconds) {
    String format = "MM-dd HH:mm";
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(new Date(seconds * 1000));
  }


  public static String calculateTime(String time) {
    long t = date2TimeStamp(time);
    long minute = 15 * 60;
    // Elapsed seconds minus 15 minutes; e.g. a time 20 minutes ago gives 1200-900=300 seconds,
    // shown as 5 minutes.
    long stamp = System.currentTimeMillis() / 1000 - t - minute;
    if (stamp < 60) {
      return "在线";
    } else {
      stamp = stamp / 60;
      if (stamp < 60) {
        return stamp + "分钟前在线";
      } else {
        stamp = stamp / 60;
        if (stamp < 24) {
          return stamp + "小时前在线";
        } else {
          stamp = stamp / 24;
          // Only 1 or 2 whole days are shown; three or more collapse into one fixed label.
          if (stamp < 3) {
            return stamp + "天前在线";
          } else {

            return "3天前在线";
          }

        }

      }
    }

  }



}
