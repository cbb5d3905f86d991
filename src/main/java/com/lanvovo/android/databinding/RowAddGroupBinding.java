/*
 * Creates and binds a list row under a RelativeLayout root. The row has an avatar, a user-icon
 * container, an indicators layout, lock and selection-check images, and two text views. inflate
 * builds the row from its layout resource, attaches it to the parent only when asked, and hands
 * the root to bind. bind looks up the seven children in a fixed order. It either wraps them with
 * the root in a binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

public final class RowAddGroupBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout indicators;

  @NonNull
  public final ImageView locked;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout userIconContainer;

  public RowAddGroupBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ConstraintLayout indicators, @NonNull ImageView locked,
      @NonNull ImageView selectedCheckmark, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull FrameLayout userIconContainer) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.indicators = indicators;
    this.locked = locked;
    this.selectedCheckmark = selectedCheckmark;
    this.textView = textView;
    this.textView2 = textView2;
    this.userIconContainer = userIconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the new row rather than the parent, so bind
    // receives the right root; a non-null parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.row_add_group, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Seven required lookups run in field order, and each sets id first so the error path reports
    // the first absent view. Example: if avatar_view through selected_checkmark exist but textView
    // does not, the exception names R.id.textView, and textView2 and user_icon_container are never
    // searched for.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.indicators;
      ConstraintLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.selected_checkmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.user_icon_container;
      FrameLayout userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      return new RowAddGroupBinding((RelativeLayout) rootView, avatarView, indicators, locked,
          selectedCheckmark, textView, textView2, userIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
