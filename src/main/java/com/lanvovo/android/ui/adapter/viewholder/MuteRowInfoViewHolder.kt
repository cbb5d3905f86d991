/*
 * Shows how long a muted row stays muted, below the icon and text that the parent holder binds.
 * The row's data is read as a timestamp, and a row with no data hides the second text view.
 */
package com.lanvovo.android.ui.adapter.viewholder

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lanvovo.android.R
import com.lanvovo.android.ui.adapter.util.RowInfo
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.formatTimestamp

class MuteRowInfoViewHolder(fragment: Fragment, view: View) : IconTextViewHolder(fragment.requireContext(), view) {

    override fun bindWith(model: Any?) {
        super.bindWith(model)
        val rowInfo = model as RowInfo
        val textView = itemView.findViewById<TextView>(R.id.textView2)
        rowInfo.data?.let { timestamp ->
            when {
                // Zero stands for a mute with no end time.
                timestamp == 0L -> textView.resources.getString(R.string.mute_duration_forever)
                // A timestamp on the current day shows only the time of day.
                DateUtils.isToday(timestamp as Long) -> textView.resources.getString(R.string.muted_until,
                        timestamp.formatTimestamp("HH:mm"))
                else -> {
                    // On any other day both parts appear, for example a date as dd/MM/yyyy and a
                    // time as HH:mm.
                    val date = timestamp.formatTimestamp("dd/MM/yyyy")
                    val time = timestamp.formatTimestamp("HH:mm")
                    textView.resources.getString(R.string.muted_until_at, date, time)
                }
            }.also { value ->
                textView.text = value
                // Shown again because a recycled holder may have hidden this view on an earlier
                // bind.
                textView.show()
            }
        } ?: textView.hide()
    }

}
