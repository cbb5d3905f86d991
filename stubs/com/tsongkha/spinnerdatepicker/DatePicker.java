// Stand-in for SpinnerDatePicker (com.tsongkha:spinnerdatepicker), which the registry does not
// serve: the framework's DatePicker.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {
    public DatePicker(Context context) {
        // The framework's default look, not the library's spinners.
        super(context);
    }
}
