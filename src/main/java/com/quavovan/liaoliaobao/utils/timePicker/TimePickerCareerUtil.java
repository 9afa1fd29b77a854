/*
 * Loads career categories from the careers.json asset, parses them with Gson into CareerSBean
 * objects and builds a matching list of each category's sub-items. Both lists are public static
 * fields that every caller shares. getInstance reads and parses the file again on each call,
 * replacing them. showPickerView shows these lists in a one- or two-column picker and turns the
 * chosen indices back into beans for the listener.
 */
package com.quavovan.liaoliaobao.utils.timePicker;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.App;
import com.quavovan.liaoliaobao.bean.appointment.CareerSBean;
import com.quavovan.liaoliaobao.utils.JsonFileReader;

import java.util.ArrayList;
import java.util.List;

public class TimePickerCareerUtil {
    private static TimePickerCareerUtil timePickerCareerUtil;
    /**
     * Becomes null if Gson gets empty input, and options2Items is then left empty.
     */
    public static List<CareerSBean> options1Items = new ArrayList<>();
    public static List<List<CareerSBean.CarBean>> options2Items = new ArrayList<>();

    /**
     * init runs on every call, not only on first creation, so each call reloads the lists from the
     * asset.
     */
    public static synchronized TimePickerCareerUtil getInstance() {
        if (timePickerCareerUtil == null) {
            timePickerCareerUtil = new TimePickerCareerUtil();
        }
        init();
        return timePickerCareerUtil;
    }

    private static void init() {
        //解析数据
        String jsonData = JsonFileReader.getJson(App.getInstance(), "careers.json");
        options1Items = new Gson().fromJson(jsonData, new TypeToken<List<CareerSBean>>() {
        }.getType());

        // Entry i holds the sub-list of options1Items entry i. The picker's second column relies
        // on this match to index both lists with options1.
        options2Items = new ArrayList<>();
        if (options1Items != null) {
            for (CareerSBean bean : options1Items) {
                List<CareerSBean.CarBean> list = bean.getList();
                options2Items.add(list);

            }
        }
    }

    public void showPickerView(Activity activity, int num, CareerSelectListener iSelectListener) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, view) -> {
            // The second level is looked up even when num is 1. A category whose sub-list is empty
            // or null makes this throw, and nothing here catches it.
            CareerSBean a1 = options1Items.get(options1);
            CareerSBean.CarBean a2 = options2Items.get(options1).get(options2);
            if (iSelectListener != null) {
                iSelectListener.onSelected(a1, a2);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText("职业选择")
                .setOutSideCancelable(true)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.color_ff4))
                .setBgColor(ContextCompat.getColor(activity, R.color.white))
                .build();
        // 1 shows categories only and 2 shows linked category and sub-item columns. Any other num
        // sets no data before show.
        if (num == 1) {

            pvOptions.setPicker(options1Items);

        }
        if (num == 2) {

            pvOptions.setPicker(options1Items, options2Items);

        }
        pvOptions.show();
    }


    public interface CareerSelectListener {
        void onSelected(CareerSBean a1, CareerSBean.CarBean a2);
    }
}
