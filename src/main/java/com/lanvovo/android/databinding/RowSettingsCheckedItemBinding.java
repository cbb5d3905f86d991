/*
 * Binds the row_settings_checked_item layout, a ConstraintLayout root with a required checkmark
 * image and title text, to typed fields. inflate creates the tree and passes the root to bind.
 * bind looks up selected_checkmark and then title, and throws a NullPointerException naming
 * whichever is missing first, so a caller gets either both views or an exception.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowSettingsCheckedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView title;

  public RowSettingsCheckedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedCheckmark, @NonNull TextView title) {
    this.rootView = rootView;
    this.selectedCheckmark = selectedCheckmark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_settings_checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsCheckedItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // If both IDs are missing, the message names selected_checkmark, because id is set to it first
    // and the block exits before title is tried.
    missingId: {
      id = R.id.selected_checkmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowSettingsCheckedItemBinding((ConstraintLayout) rootView, selectedCheckmark,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
