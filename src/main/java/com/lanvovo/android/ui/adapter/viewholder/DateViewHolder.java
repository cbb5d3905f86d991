/*
 * Row holder that turns a Date into a day heading. It shows today, yesterday, a short
 * weekday-day-month form for other days of the current year, or the locale's default date format
 * for other years. The reference calendars are fixed when the holder is built, so today and
 * yesterday mean the days at construction, not at bind time.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.lanvovo.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateViewHolder extends IconTextViewHolder {

    public final DateFormat dateFormat;
    public final Calendar calendarToday;
    public final Calendar calendarCompare;
    public final Calendar calendarYesterday;

    public DateViewHolder(Context context, View itemView) {
        super(context, itemView);
        dateFormat = DateFormat.getDateInstance();
        calendarToday = Calendar.getInstance();

        calendarYesterday = Calendar.getInstance();
        // add, unlike roll, carries into the year, so on day 1 of a year yesterday falls on the
        // last day of the previous year; that is why each branch compares YEAR as well as
        // DAY_OF_YEAR.
        calendarYesterday.add(Calendar.DAY_OF_YEAR, -1);

        calendarCompare = Calendar.getInstance();
    }

    @Override
    public void bindWith(Object model) {
        bindWith((Date)model);
    }
    public void bindWith(Date model) {
        calendarCompare.setTime(model);

        String dt;
        if(calendarCompare.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR) && calendarCompare.get(Calendar.DAY_OF_YEAR) == calendarToday.get(Calendar.DAY_OF_YEAR)){
           dt = context.getString(R.string.today);
        }else if (calendarCompare.get(Calendar.YEAR) == calendarYesterday.get(Calendar.YEAR) && calendarCompare.get(Calendar.DAY_OF_YEAR) == calendarYesterday.get(Calendar.DAY_OF_YEAR)){
            dt = context.getString(R.string.yesterday);
        }else if (calendarToday.get(Calendar.YEAR) == calendarCompare.get(Calendar.YEAR)) {
            dt = smallDuration.format(model);
        }else{
            dt = dateFormat.format(model);
        }

        getTextView().setText(dt);
    }

    public static final SimpleDateFormat smallDuration = new SimpleDateFormat("EEE, dd MMM", Locale.getDefault());
}
