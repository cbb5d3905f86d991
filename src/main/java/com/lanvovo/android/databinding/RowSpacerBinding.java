/*
 * Binds the row_spacer layout's single required child, spacerview, beneath a FrameLayout root.
 * inflate builds the view tree, and bind checks that the child exists, throwing a
 * NullPointerException with its resource name if it does not.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowSpacerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View spacerview;

  public RowSpacerBinding(@NonNull FrameLayout rootView, @NonNull View spacerview) {
    this.rootView = rootView;
    this.spacerview = spacerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpacerBinding bind(@NonNull View rootView) {
    // With only one lookup, no labelled block is needed, and the failure path stays inline.
    int id = R.id.spacerview;
    View spacerview = ViewBindings.findChildViewById(rootView, id);
    if (spacerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, so a root that is not a FrameLayout throws ClassCastException.
    return new RowSpacerBinding((FrameLayout) rootView, spacerview);
  }
}
