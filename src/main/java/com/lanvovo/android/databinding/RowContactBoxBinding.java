/*
 * Binds the row_contact_box layout, whose root is a FrameLayout, to seven typed child fields.
 * inflate creates the tree without attaching it unless asked, then delegates to bind. bind fetches
 * each child by id in a fixed order and fails on the first one missing. The fields are final and
 * the object holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

public final class RowContactBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView startChatButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final ImageView verifiedStatus1;

  public RowContactBoxBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatarView,
      @NonNull View line, @NonNull TextView startChatButton, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull RelativeLayout userIconContainer,
      @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.line = line;
    this.startChatButton = startChatButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.userIconContainer = userIconContainer;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true and parent null, the
    // addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_contact_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // findChildViewById returns its result typed to the variable it is assigned to, so a child
      // with this id but a different widget class fails with ClassCastException instead of taking
      // the missing-view path.
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.start_chat_button;
      TextView startChatButton = ViewBindings.findChildViewById(rootView, id);
      if (startChatButton == null) {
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
      RelativeLayout userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.verified_status_1;
      ImageView verifiedStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatus1 == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type is reported
      // as ClassCastException only when no id is missing.
      return new RowContactBoxBinding((FrameLayout) rootView, avatarView, line, startChatButton,
          textView, textView2, userIconContainer, verifiedStatus1);
    }
    // The exception carries the id's resource name rather than its number, so the failing layout
    // entry can be read directly from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
