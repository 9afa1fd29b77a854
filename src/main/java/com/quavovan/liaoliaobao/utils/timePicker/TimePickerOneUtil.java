/*
 * Shows any caller-supplied list in a one-column picker with a caller-supplied title and passes
 * the chosen element to the listener. Each call builds a new picker, and the class keeps no state
 * between calls.
 */
package com.quavovan.liaoliaobao.utils.timePicker;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quavovan.liaoliaobao.R;

import java.util.List;

public class TimePickerOneUtil<T> {

    public TimePickerOneUtil() {
    }

    public void showPickerView(Activity activity, String title, List<T> list, SelectListener listener) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (listener != null) {
                // options1 indexes the same list given to setPicker, so the returned element is
                // the row shown.
                listener.onSelected(list.get(options1));
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText(title)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.color_ff4))
                .setBgColor(ContextCompat.getColor(activity, R.color.white))
                .build();

        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Its T is declared separately from the class's T.
     */
    public interface SelectListener<T> {
        void onSelected(T t);
    }

}
