/*
 * Binds the row_share_target layout, a ConstraintLayout root, to nine required child views, three
 * of them AvatarView instances. inflate builds the view tree and delegates to bind. bind looks
 * each child up by ID in the same order as the fields and builds the instance only when all nine
 * are found. The first ID missing in that order ends the search and is named in a
 * NullPointerException.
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

public final class RowShareTargetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarIconContainer;

  @NonNull
  public final AvatarView avatarView;

  /**
   * All three AvatarView fields are required: bind fails if any of avatar_view,
   * avatar_view_on_the_back or avatar_view_on_the_front is absent.
   */
  @NonNull
  public final AvatarView avatarViewOnTheBack;

  @NonNull
  public final AvatarView avatarViewOnTheFront;

  @NonNull
  public final FrameLayout doubleAvatar;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final RelativeLayout singleAvatar;

  @NonNull
  public final TextView targetDescription;

  @NonNull
  public final TextView targetName;

  public RowShareTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarIconContainer, @NonNull AvatarView avatarView,
      @NonNull AvatarView avatarViewOnTheBack, @NonNull AvatarView avatarViewOnTheFront,
      @NonNull FrameLayout doubleAvatar, @NonNull ImageView selectedCheckmark,
      @NonNull RelativeLayout singleAvatar, @NonNull TextView targetDescription,
      @NonNull TextView targetName) {
    this.rootView = rootView;
    this.avatarIconContainer = avatarIconContainer;
    this.avatarView = avatarView;
    this.avatarViewOnTheBack = avatarViewOnTheBack;
    this.avatarViewOnTheFront = avatarViewOnTheFront;
    this.doubleAvatar = doubleAvatar;
    this.selectedCheckmark = selectedCheckmark;
    this.singleAvatar = singleAvatar;
    this.targetDescription = targetDescription;
    this.targetName = targetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShareTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params; the explicit addView
    // performs the attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_share_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShareTargetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // Because id is reassigned before each of the nine lookups, a break leaves the ID that failed.
    // A layout missing double_avatar and target_name reports double_avatar, the fifth lookup, and
    // target_name is never searched.
    missingId: {
      id = R.id.avatar_icon_container;
      FrameLayout avatarIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarIconContainer == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_view_on_the_back;
      AvatarView avatarViewOnTheBack = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewOnTheBack == null) {
        break missingId;
      }

      id = R.id.avatar_view_on_the_front;
      AvatarView avatarViewOnTheFront = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewOnTheFront == null) {
        break missingId;
      }

      id = R.id.double_avatar;
      FrameLayout doubleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (doubleAvatar == null) {
        break missingId;
      }

      id = R.id.selected_checkmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.single_avatar;
      RelativeLayout singleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleAvatar == null) {
        break missingId;
      }

      id = R.id.target_description;
      TextView targetDescription = ViewBindings.findChildViewById(rootView, id);
      if (targetDescription == null) {
        break missingId;
      }

      id = R.id.target_name;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      // rootView is cast, so a root that is not a ConstraintLayout throws ClassCastException, and
      // only after all nine lookups succeed.
      return new RowShareTargetBinding((ConstraintLayout) rootView, avatarIconContainer, avatarView,
          avatarViewOnTheBack, avatarViewOnTheFront, doubleAvatar, selectedCheckmark, singleAvatar,
          targetDescription, targetName);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
