/*
 * Binds the row_text_arrow layout, exposing its RelativeLayout root and one required TextView.
 * inflate creates the layout and calls bind, which finds tv_configure_settings or throws with that
 * id's resource name.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowTextArrowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfigureSettings;

  public RowTextArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvConfigureSettings) {
    this.rootView = rootView;
    this.tvConfigureSettings = tvConfigureSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_text_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextArrowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With a single lookup, tv_configure_settings is the only id this block can ever report as
    // missing.
    missingId: {
      id = R.id.tv_configure_settings;
      TextView tvConfigureSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigureSettings == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new RowTextArrowBinding((RelativeLayout) rootView, tvConfigureSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
