/*
 * Binds row_open_network_member_avatar: the FrameLayout root, which doubles as
 * memberAvatarContainer, and the AvatarView found by avatar_view. inflate produces the tree and
 * calls bind, and bind can be used alone on an existing tree.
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

public final class RowOpenNetworkMemberAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FrameLayout memberAvatarContainer;

  public RowOpenNetworkMemberAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarView avatarView, @NonNull FrameLayout memberAvatarContainer) {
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
  public static RowOpenNetworkMemberAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attachToParent branch adds the root itself, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_open_network_member_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOpenNetworkMemberAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // memberAvatarContainer is the root view itself, not a looked-up child, so this field and
      // rootView always hold the same object.
      FrameLayout memberAvatarContainer = (FrameLayout) rootView;

      return new RowOpenNetworkMemberAvatarBinding((FrameLayout) rootView, avatarView,
          memberAvatarContainer);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    // Only avatar_view can reach this throw, since it is the single child looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
