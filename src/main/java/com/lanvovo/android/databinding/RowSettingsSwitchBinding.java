/*
 * Binds the row_settings_switch layout, a LinearLayout root holding a required subtitle and
 * switch, to typed fields. inflate builds the views and passes the root to bind. bind finds
 * subtitle and then switchbutton, and returns an instance only when both are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.lanvovo.android.R;

public final class RowSettingsSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final SwitchCompat switchbutton;

  public RowSettingsSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView subtitle, @NonNull SwitchCompat switchbutton) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.switchbutton = switchbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; attachment happens only
    // through addView, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchbutton;
      // The result is cast to SwitchCompat, so a view with this ID of another type throws
      // ClassCastException rather than the missing-view error.
      SwitchCompat switchbutton = ViewBindings.findChildViewById(rootView, id);
      if (switchbutton == null) {
        break missingId;
      }

      return new RowSettingsSwitchBinding((LinearLayout) rootView, subtitle, switchbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
