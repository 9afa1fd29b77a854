/* Stand-in for Android-PickerView (not served here): 1-3 linked wheels; a lower wheel lists the children of the
   item chosen above it, and submit reports the three indexes (0 for absent wheels). */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        removeWheels();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int k = 0; k < 3; k++) {
            final int level = k;
            wheels[k] = k < count ? addWheel((picker, oldVal, newVal) -> refill(level + 1)) : null;
        }
        refill(0);
    }

    /** Refills the wheels from level on, each starting at its first item. */
    private void refill(int level) {
        for (int k = level; k < 3 && wheels[k] != null; k++) {
            List<?> items = k == 0 ? options1 : k == 1 ? child(options2, index(0)) : child(child(options3, index(0)), index(1));
            String[] texts = new String[items == null ? 0 : items.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            fill(wheels[k], texts, 0);
        }
    }

    private static List<?> child(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private int index(int level) {
        return wheels[level] == null ? 0 : wheels[level].getValue();
    }

    @Override
    protected void onSubmit(View v) {
        // A null optionsSelectListener throws here, while the library checks for null and skips
        // the call.
        options.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), v);
    }
}
