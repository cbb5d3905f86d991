/*
 * Binds the row_invite_card layout to final typed fields: a FrameLayout root holding a button
 * text, a close icon, an icon, a message text and a ConstraintLayout. The static inflate inflates
 * the layout detached, optionally adds the root to the given parent, then delegates to bind. bind
 * resolves the five views in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowInviteCardBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; bind fills it by casting the view it was given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView inviteCardButton;

  @NonNull
  public final ImageView inviteCardClose;

  @NonNull
  public final ImageView inviteCardIcon;

  @NonNull
  public final TextView inviteCardMessage;

  @NonNull
  public final ConstraintLayout sectionHeader;

  public RowInviteCardBinding(@NonNull FrameLayout rootView, @NonNull TextView inviteCardButton,
      @NonNull ImageView inviteCardClose, @NonNull ImageView inviteCardIcon,
      @NonNull TextView inviteCardMessage, @NonNull ConstraintLayout sectionHeader) {
    this.rootView = rootView;
    this.inviteCardButton = inviteCardButton;
    this.inviteCardClose = inviteCardClose;
    this.inviteCardIcon = inviteCardIcon;
    this.inviteCardMessage = inviteCardMessage;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInviteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_invite_card, parent, false);
    // Inflating with false and then attaching by hand still places the row in the parent. It also
    // lets bind receive the inflated root itself, rather than the parent that an attached inflate
    // would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInviteCardBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, every failed lookup breaks out to the throw below with id still set
    // to the view it was searching for. Only a full set of five views reaches the return.
    missingId: {
      id = R.id.invite_card_button;
      TextView inviteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteCardButton == null) {
        break missingId;
      }

      id = R.id.invite_card_close;
      ImageView inviteCardClose = ViewBindings.findChildViewById(rootView, id);
      if (inviteCardClose == null) {
        break missingId;
      }

      id = R.id.invite_card_icon;
      ImageView inviteCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteCardIcon == null) {
        break missingId;
      }

      id = R.id.invite_card_message;
      TextView inviteCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (inviteCardMessage == null) {
        break missingId;
      }

      id = R.id.section_header;
      ConstraintLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new RowInviteCardBinding((FrameLayout) rootView, inviteCardButton, inviteCardClose,
          inviteCardIcon, inviteCardMessage, sectionHeader);
    }
    // For example, if only invite_card_message is absent, the first three lookups pass and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
