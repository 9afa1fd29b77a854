/*
 * Loads province, city and area data from the address.json asset and builds three nested lists
 * whose indices match level by level. A picker can then turn its column indices straight into
 * beans. The lists are public static fields, rebuilt from the file on each getInstance call.
 * showPickerView and showPickerViewAll show the same one-, two- or three-column picker. Only
 * showPickerViewAll relabels the cancel button and reports its click through onCancel. Both catch
 * lookup failures on confirm, so a bad index only prints a stack trace.
 */
package com.quavovan.liaoliaobao.utils.timePicker;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.App;
import com.quavovan.liaoliaobao.bean.address.AddressBean;
import com.quavovan.liaoliaobao.utils.JsonFileReader;

import java.util.ArrayList;
import java.util.List;

public class TimePickerCityUtil {
    private static TimePickerCityUtil timePickerCityUtil;
    public static List<AddressBean> options1Items = new ArrayList<>();
    public static List<List<AddressBean.CitysBean>> options2Items = new ArrayList<>();
    /**
     * options3Items entry p, then entry c, holds the area list for city c of province p.
     */
    public static List<List<List<AddressBean.CitysBean.AreasBean>>> options3Items = new ArrayList<>();

    public static synchronized TimePickerCityUtil getInstance() {
        if (timePickerCityUtil == null) {
            timePickerCityUtil = new TimePickerCityUtil();
        }
        init();
        return timePickerCityUtil;
    }

    private static void init() {
        //解析数据
        String jsonData = JsonFileReader.getJson(App.getInstance(), "address.json");
        // A null result leaves options2Items and options3Items empty.
        options1Items = new Gson().fromJson(jsonData, new TypeToken<List<AddressBean>>() {
        }.getType());

        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        if (options1Items != null) {
            for (AddressBean bean : options1Items) {
                List<AddressBean.CitysBean> list = bean.getCitys();
                List<List<AddressBean.CitysBean.AreasBean>> areaList=new ArrayList<>();
                // The loop needs each province's city list to be non-null. A null list throws
                // here, and the exception reaches the caller of getInstance.
                for (AddressBean.CitysBean cityBean:list){
                    List<AddressBean.CitysBean.AreasBean>  areas=cityBean.getAreas();
                    areaList.add(areas);
                }
                // Both lists are added in the same pass as the province, so all three levels share
                // index p.
                options2Items.add(list);
                options3Items.add(areaList);
            }
        }
    }

    public void showPickerView(Activity activity, int num, CitySelectListener selectListener) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // All three levels are looked up whatever num is. A city with no areas gives a null
            // area; any other failed lookup is only printed, and the listener is not called.
            try {
                AddressBean a1 = options1Items.get(options1);
                AddressBean.CitysBean a2 = options2Items.get(options1).get(options2);
                List<AddressBean.CitysBean.AreasBean> areas = options3Items.get(options1).get(options2);
                AddressBean.CitysBean.AreasBean a3 = areas == null || areas.isEmpty() ? null : areas.get(options3);
                if (selectListener != null) {
                    selectListener.onSelected(a1, a2, a3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText("城市选择")
                .setOutSideCancelable(true)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.color_ff4))
                .setBgColor(ContextCompat.getColor(activity, R.color.white))
                .build();
        // num picks the column count, from 1 (province) to 3 (province, city, area). Any other
        // value sets no data before show.
        if (num == 1) {

            pvOptions.setPicker(options1Items);

        }
        if (num == 2) {

            pvOptions.setPicker(options1Items, options2Items);

        }
        if (num == 3) {

            pvOptions.setPicker(options1Items, options2Items, options3Items);

        }

        pvOptions.show();
    }

    /**
     * @param num (三种选择器类型 1、省 2、省市 3、省市区)
     */
    public void showPickerViewAll(Activity activity, int num, CitySelectAllListener selectListener) {

        // Makes the same lookup as showPickerView, including a null area for a city with no areas.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            try {
                AddressBean a1 = options1Items.get(options1);
                AddressBean.CitysBean a2 = options2Items.get(options1).get(options2);
                List<AddressBean.CitysBean.AreasBean> areas = options3Items.get(options1).get(options2);
                AddressBean.CitysBean.AreasBean a3 = areas == null || areas.isEmpty() ? null : areas.get(options3);
                if (selectListener != null) {
                    selectListener.onSelected(a1, a2, a3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        })
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectListener != null) {
                            selectListener.onCancel();
                        }
                    }
                })
                .setCancelText("全国")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText("城市选择")
                .setOutSideCancelable(true)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.color_ff4))
                .setBgColor(ContextCompat.getColor(activity, R.color.white))
                .build();
        if (num == 1) {

            pvOptions.setPicker(options1Items);

        }
        if (num == 2) {

            pvOptions.setPicker(options1Items, options2Items);

        }
        if (num == 3) {

            pvOptions.setPicker(options1Items, options2Items, options3Items);

        }

        pvOptions.show();
    }

    /**
     * a3 may be null when the chosen city has no areas.
     */
    public interface CitySelectListener {
        void onSelected(AddressBean a1, AddressBean.CitysBean a2, AddressBean.CitysBean.AreasBean a3);
    }

    /**
     * Like CitySelectListener, but it also hears the relabelled cancel button.
     */
    public interface CitySelectAllListener {
        void onSelected(AddressBean a1, AddressBean.CitysBean a2, AddressBean.CitysBean.AreasBean a3);
        void onCancel();
    }
}
