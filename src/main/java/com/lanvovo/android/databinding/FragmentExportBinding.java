/*
 * Binds the fragment_export layout: a ConstraintLayout root with a title, a body and a done
 * button, all TextViews. inflate builds the tree and passes the root to bind, which checks body,
 * button_done and title in that order before constructing the binding.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentExportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Typed as TextView, not Button; the caller sets click handling on this view.
   */
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView title;

  public FragmentExportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView buttonDone, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.buttonDone = buttonDone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_export, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // R.id.title is one id constant shared by any layout that declares it; the lookup searches
      // only under this root, so a title from another layout is not picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentExportBinding((ConstraintLayout) rootView, body, buttonDone, title);
    }
    // For example, a layout with body present but button_done absent yields a message ending in
    // "id/button_done", and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
