/*
 * Counts calendar days between two yyyy-MM-dd dates, with both ends counted.
 */
package com.quavovan.liaoliaobao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类 就是用来计算总时长
 */

public class DateUtil {



    /**
     * 开始时间和结束时间 计算处总共有多少天（包括周末 前包后包 比如7.10号到7.20号 其实是11天）
     * @param startTime
     * @param endTime
     * @return
     */
    public static int caculateTotalTime(String startTime,String endTime){
        int total=0;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate=sdf.parse(startTime);
            long startDatextime=startDate.getTime();
            Date endDate=sdf.parse(endTime);
            long endDatextime=endDate.getTime();
            // The millisecond gap divided by 86400000, plus one: equal dates give 0 + 1 = 1, and
            // an end two days before the start gives -2 + 1 = -1. Unparsable input prints the
            // error and returns 0.
            total = ( int ) ((endDatextime-startDatextime) / (1000 * 60 * 60 * 24)+1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return total;
    }

}
