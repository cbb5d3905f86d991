/*
 * Binds the row_member_avatar layout, a FrameLayout holding an AvatarView, to final fields.
 * inflate creates it detached and optionally adds it to the parent. bind then finds the avatar by
 * id and reuses the root as the container, throwing a NullPointerException if the avatar is
 * absent.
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
import com.lanvovo.android.ui.util.custom.AvatarView;

@SuppressWarnings("ALL")
public final class RowMemberAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout memberAvatarContainer;

  public RowMemberAvatarBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatarView,
      @NonNull FrameLayout memberAvatarContainer) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.memberAvatarContainer = memberAvatarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMemberAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.row_member_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMemberAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so avatar_view is the only id that can be
      // reported missing.
      FrameLayout memberAvatarContainer = (FrameLayout) rootView;

      return new RowMemberAvatarBinding((FrameLayout) rootView, avatarView, memberAvatarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
