/*
 * Shows a year-month-day wheel picker titled by the caller and returns the confirmed date to a
 * listener as a text string. The range starts at the first of January 1950 and ends at a date
 * built from the current calendar, and the wheels open on the current date. The shared instance
 * keeps no state, so every call builds a new picker.
 */
package com.quavovan.liaoliaobao.utils.timePicker;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quavovan.liaoliaobao.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerDateUtil {
    private static TimePickerDateUtil timePickerDateUtil;

    public static synchronized TimePickerDateUtil getInstance() {
        if (timePickerDateUtil == null) {
            timePickerDateUtil = new TimePickerDateUtil();
        }
        return timePickerDateUtil;
    }

    public void showTimePicker(Activity context, String title, DateSelectListener dateSelectListener) {
        // Each Calendar starts at the current moment. The set calls below change only the date
        // fields and keep the time of day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Read only for today's year, month and day, which feed the end of the range.
        Calendar mCurrentDate = Calendar.getInstance();
        int mYear = mCurrentDate.get(Calendar.YEAR);
        startDate.set(1950, Calendar.JANUARY, 1);
        endDate.set(mYear, mCurrentDate.get(Calendar.MONTH)+1, mCurrentDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats with four-digit year, two-digit month and two-digit day joined by
                // hyphens, using the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String timestamp = sdf.format(date);
                // dateSelectListener is not checked, so a null listener throws when a date is
                // confirmed.
                dateSelectListener.onSelected(timestamp);
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText(title)
                .isCyclic(true)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_ff4))
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .build();

        pvTime.show();
    }

    public interface DateSelectListener {
        void onSelected(String date);
    }

}
