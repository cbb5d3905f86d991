/*
 * Labels a row with "today", "yesterday" or a default-locale date string. The today and yesterday
 * calendars are captured once in the constructor; calendarCompare is reused and reset on each
 * bind.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.app.Activity;
import android.view.View;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateViewHolder extends IconTextViewHolder<Date> {
    public final DateFormat dateFormat;
    /**
     * Captured at construction, so a holder that lives past midnight keeps comparing against the
     * previous day.
     */
    public Calendar calendarToday;
    public Calendar calendarYesterday;
    public Calendar calendarCompare;

    public DateViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        dateFormat = DateFormat.getDateInstance();
        calendarToday = Calendar.getInstance();
        calendarYesterday = Calendar.getInstance();
        // add() rolls the larger fields too, so on the first day of a year this becomes the last
        // day of the previous year.
        calendarYesterday.add(Calendar.DAY_OF_YEAR, -1);
        calendarCompare = Calendar.getInstance();
    }

    @Override
    public void setupItemView(Date date) {
        calendarCompare.setTime(date);
        Activity activity = getActivity();
        String dateText;
        // Both year and day-of-year must match; day-of-year alone would also match the same day in
        // another year.
        if (calendarCompare.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR) &&
                calendarCompare.get(Calendar.DAY_OF_YEAR) == calendarToday.get(Calendar.DAY_OF_YEAR)) {
            dateText = activity.getString(R.string.today);
        } else if (calendarCompare.get(Calendar.YEAR) == calendarYesterday.get(Calendar.YEAR) &&
                calendarCompare.get(Calendar.DAY_OF_YEAR) == calendarYesterday.get(Calendar.DAY_OF_YEAR)) {
            dateText = activity.getString(R.string.yesterday);
        } else {
            dateText = dateFormat.format(date);
        }
        getTextView().setText(dateText);
    }
}
