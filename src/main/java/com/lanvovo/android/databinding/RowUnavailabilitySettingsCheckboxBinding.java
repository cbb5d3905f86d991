/*
 * Binds an already-inflated view with a RelativeLayout root to its required CheckBox and TextView
 * children. Only bind is offered, so the caller inflates the layout and passes its root in. bind
 * looks up checkbox_all_day and then tv_quick_action_all_day, and throws naming the first id not
 * found.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowUnavailabilitySettingsCheckboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxAllDay;

  @NonNull
  public final TextView tvQuickActionAllDay;

  public RowUnavailabilitySettingsCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxAllDay, @NonNull TextView tvQuickActionAllDay) {
    this.rootView = rootView;
    this.checkboxAllDay = checkboxAllDay;
    this.tvQuickActionAllDay = tvQuickActionAllDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUnavailabilitySettingsCheckboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw with id left at the failed view; a root holding the
    // checkbox but not the text view yields a message naming tv_quick_action_all_day.
    missingId: {
      id = R.id.checkbox_all_day;
      CheckBox checkboxAllDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllDay == null) {
        break missingId;
      }

      id = R.id.tv_quick_action_all_day;
      TextView tvQuickActionAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickActionAllDay == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new RowUnavailabilitySettingsCheckboxBinding((RelativeLayout) rootView, checkboxAllDay,
          tvQuickActionAllDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
