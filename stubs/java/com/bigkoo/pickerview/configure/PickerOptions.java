/* Stand-in for Android-PickerView (not served here): the settings a builder collects for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public String cancelText = "取消", submitText = "确定", titleText = "";
    public int contentSize = 18, titleSize = 18;
    public int titleColor = 0xFF000000, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF;
    public boolean outSideCancelable = true, cyclic;
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Empty labels show bare numbers here, while the library's default null labels show its
     * built-in unit text.
     */
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;
}
