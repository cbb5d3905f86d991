/*
 * Binds the row_text_info layout, exposing its LinearLayoutCompat root, an ImageView and a
 * TextView. inflate creates the layout and passes the root to bind, which looks up icon and then
 * tv_description and throws naming the first that is absent.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowTextInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDescription;

  public RowTextInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout params from the parent; the addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_text_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // If icon is found but tv_description is not, id already holds R.id.tv_description when the
    // break happens, so that name reaches the exception message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayoutCompat or the cast
      // throws ClassCastException.
      return new RowTextInfoBinding((LinearLayoutCompat) rootView, icon, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
