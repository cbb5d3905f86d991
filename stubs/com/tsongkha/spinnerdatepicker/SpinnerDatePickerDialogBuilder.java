// Stand-in for SpinnerDatePicker (com.tsongkha:spinnerdatepicker), which the registry does not
// serve: builds the DatePickerDialog stand-in; the spinner theme is not applied.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.GregorianCalendar;

public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private boolean showTitle = true;
    private int year = 1980, month, day = 1;
    private Long maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) { this.context = context; return this; }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) { this.callback = callback; return this; }

    /**
     * The theme id is ignored in this stub, unlike SpinnerDatePicker, which styles the dialog's
     * spinners with the given theme.
     */
    public SpinnerDatePickerDialogBuilder spinnerTheme(int theme) { return this; }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) { this.showTitle = showTitle; return this; }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int month, int day) {
        maxDate = new GregorianCalendar(year, month, day).getTimeInMillis();
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int month, int day) {
        this.year = year; this.month = month; this.day = day;
        return this;
    }

    public DatePickerDialog build() {
        DatePickerDialog dialog = new DatePickerDialog(context, callback, showTitle);
        dialog.picker.updateDate(year, month, day);
        if (maxDate != null) dialog.picker.setMaxDate(maxDate);
        return dialog;
    }
}
