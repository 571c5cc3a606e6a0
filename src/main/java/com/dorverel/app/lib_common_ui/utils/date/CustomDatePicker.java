/*
 * Builds a bottom-anchored dialog with a year wheel and a month wheel, both PickerViews, opening
 * on the end time's year and month. Cancel just closes it; confirm turns the two wheel indexes
 * into a timestamp and calls the callback after closing. The dialog is built in the constructor,
 * so setCancelable and setTitleStyle can run before show.
 */
package com.dorverel.app.lib_common_ui.utils.date;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorverel.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog that picks a year and month between two times; 确定 hands the first moment of that
 * month to the callback.
 */
public class CustomDatePicker {
    private final Dialog dialog;
    private final PickerView yearPicker;
    private final PickerView monthPicker;
    /**
     * Turns a year wheel index back into a year: index 0 is startYear.
     */
    private final int startYear;

    public CustomDatePicker(Context context, Callback callback, long startTime, long endTime) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        startYear = start.get(Calendar.YEAR);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        yearPicker = view.findViewById(R.id.year_picker);
        monthPicker = view.findViewById(R.id.month_picker);
        List<String> years = new ArrayList<>();
        // Both ends are inclusive, e.g. 2015 to 2024 gives ten entries, "2015年" to "2024年".
        for (int year = startYear; year <= end.get(Calendar.YEAR); year++) {
            years.add(year + "年");
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        yearPicker.setDataList(years);
        monthPicker.setDataList(months);
        // These calls must follow setDataList, which resets the selection to 0. The year index
        // lands on the last entry; Calendar.MONTH is 0-based, matching "1月" at index 0.
        yearPicker.setSelected(end.get(Calendar.YEAR) - startYear);
        monthPicker.setSelected(end.get(Calendar.MONTH));
        view.findViewById(R.id.cacle_text).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.sure_text).setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            // clear() zeroes the hour, minute, second and millisecond, so the result is midnight
            // on the 1st in the device time zone; the month index is passed as-is because both are
            // 0-based.
            chosen.clear();
            chosen.set(startYear + yearPicker.getSelected(), monthPicker.getSelected(), 1);
            dialog.dismiss();
            callback.onTimeSelected(chosen.getTimeInMillis(), false);
        });
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * The cancel and confirm colours ("#RRGGBB") and the title bar's padding in dp.
     */
    public void setTitleStyle(String cancelColor, String sureColor, int paddingDp) {
        TextView cancel = dialog.findViewById(R.id.cacle_text);
        TextView sure = dialog.findViewById(R.id.sure_text);
        cancel.setTextColor(Color.parseColor(cancelColor));
        sure.setTextColor(Color.parseColor(sureColor));
        // Converts dp to pixels, e.g. 12 dp at density 3 gives 36 px.
        int padding = (int) (paddingDp * cancel.getResources().getDisplayMetrics().density);
        ((View) cancel.getParent()).setPadding(padding, padding, padding, padding);
    }

    public void show(String title) {
        ((TextView) dialog.findViewById(R.id.picker_title)).setText(title);
        dialog.show();
    }

    public interface Callback {
        void onTimeSelected(long timestamp, boolean isSetTime);
    }
}
