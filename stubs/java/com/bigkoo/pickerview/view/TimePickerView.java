/* Stand-in for Android-PickerView (not served here): year/month/day/hour/minute/second wheels (those enabled by
   setType) kept inside the start..end range; submit reports the chosen Date. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start, end, current;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        for (int k = 0; k < 6; k++) {
            final int level = k;
            if (options.type[k]) wheels[k] = addWheel((picker, oldVal, newVal) -> select(level, range(level)[0] + newVal));
        }
        for (int k = 0; k < 6; k++) showWheel(k);
    }

    /** Range of a field given the fields above it: bounded by start/end only while those match start/end. */
    private int[] range(int level) {
        boolean atStart = true, atEnd = true;
        for (int j = 0; j < level; j++) {
            atStart &= current.get(FIELDS[j]) == start.get(FIELDS[j]);
            atEnd &= current.get(FIELDS[j]) == end.get(FIELDS[j]);
        }
        int field = FIELDS[level];
        return new int[]{atStart ? start.get(field) : current.getActualMinimum(field), atEnd ? end.get(field) : current.getActualMaximum(field)};
    }

    private void select(int level, int value) {
        int[] old = new int[6];
        for (int j = 0; j < 6; j++) old[j] = current.get(FIELDS[j]);
        for (int j = level + 1; j < 6; j++) current.set(FIELDS[j], current.getActualMinimum(FIELDS[j]));
        current.set(FIELDS[level], value);
        for (int j = level + 1; j < 6; j++) {
            int[] r = range(j);
            current.set(FIELDS[j], Math.max(r[0], Math.min(r[1], old[j])));
            showWheel(j);
        }
    }

    private void showWheel(int level) {
        if (wheels[level] == null) return;
        int[] r = range(level);
        String[] texts = new String[r[1] - r[0] + 1];
        for (int i = 0; i < texts.length; i++)
            texts[i] = (FIELDS[level] == Calendar.MONTH ? r[0] + i + 1 : r[0] + i) + options.labels[level];
        fill(wheels[level], texts, current.get(FIELDS[level]) - r[0]);
    }

    @Override
    protected void onSubmit(View v) {
        // A null timeSelectListener throws here, while Android-PickerView checks for null and
        // skips the call.
        options.timeSelectListener.onTimeSelect(current.getTime(), v);
    }
}
