/*
 * Binds an already-inflated view with a ConstraintLayout root to three required TextViews. Only
 * bind is offered, so the caller inflates and passes the root. bind looks up date_label, tv_date
 * and tv_time in that order, and throws with the resource name of the first that is missing.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowUnavailabilitySettingsDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  public RowUnavailabilitySettingsDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUnavailabilitySettingsDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each null result breaks out here with id still set; if date_label and tv_date exist but
    // tv_time does not, the exception names tv_time.
    missingId: {
      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new RowUnavailabilitySettingsDateBinding((ConstraintLayout) rootView, dateLabel, tvDate,
          tvTime);
    }
    // The numeric id from the failed lookup is turned back into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
