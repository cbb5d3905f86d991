/*
 * Binds the row_contact_view_more_card layout: inflate builds the card, optionally adds it to the
 * parent and calls bind. bind fetches the card's single child, the icon_view FrameLayout, and
 * casts the root to CardView. A missing icon_view makes bind throw a NullPointerException naming
 * that id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowContactViewMoreCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout iconView;

  public RowContactViewMoreCardBinding(@NonNull CardView rootView,
      @NonNull FrameLayout iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactViewMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_contact_view_more_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactViewMoreCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.icon_view;
      FrameLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The CardView cast happens only after icon_view was found, so a wrong root type surfaces as
      // ClassCastException here.
      return new RowContactViewMoreCardBinding((CardView) rootView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
