/*
 * Binds a title bar made of a back-arrow image, a title text and an action text inside a
 * LinearLayout root. bind locates the three children in order and returns a binding. It stops at
 * the first absent ID and throws a NullPointerException carrying that ID's resource name.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toolbarAction;

  @NonNull
  public final ImageView toolbarBackArrow;

  @NonNull
  public final TextView toolbarTitle;

  public IncludeTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolbarAction, @NonNull ImageView toolbarBackArrow,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarAction = toolbarAction;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order action, back arrow, title; if both the arrow and the title are
    // missing, only the arrow's ID is reported.
    missingId: {
      id = R.id.toolbar_action;
      TextView toolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAction == null) {
        break missingId;
      }

      id = R.id.toolbar_back_arrow;
      ImageView toolbarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new IncludeTitleBarBinding((LinearLayout) rootView, toolbarAction, toolbarBackArrow,
          toolbarTitle);
    }
    // The message uses the resource name of the last ID assigned above, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
