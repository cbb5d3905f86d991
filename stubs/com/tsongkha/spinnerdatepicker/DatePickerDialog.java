// Stand-in for SpinnerDatePicker (com.tsongkha:spinnerdatepicker), which the registry does not
// serve: an AlertDialog around the framework's DatePicker, reporting the date on OK.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DatePickerDialog extends AlertDialog {
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public final DatePicker picker;

    public DatePickerDialog(Context context, OnDateSetListener callback, boolean showTitle) {
        // showTitle is ignored; the library's dialog can title itself with the chosen date.
        super(context);
        picker = new DatePicker(context);
        setView(picker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) ->
                callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> {});
    }
}
