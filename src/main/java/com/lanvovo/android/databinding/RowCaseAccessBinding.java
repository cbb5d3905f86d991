/*
 * Exposes the views of the row_case_access layout: a RelativeLayout root with an AvatarView,
 * several text views, an icon container and an image. inflate creates the row using the parent's
 * layout params and passes it to bind; bind can also take an existing row. bind checks seven child
 * ids in a fixed order and throws on the first one missing, naming it, so a returned binding has
 * all fields non-null.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

public final class RowCaseAccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Refers to the same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rowContact;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvCreatorLabel;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final ImageView verifiedStatus1;

  public RowCaseAccessBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView,
      @NonNull RelativeLayout rowContact, @NonNull TextView textView, @NonNull TextView timestamp,
      @NonNull TextView tvCreatorLabel, @NonNull TextView tvJobTitle,
      @NonNull RelativeLayout userIconContainer, @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.rowContact = rowContact;
    this.textView = textView;
    this.timestamp = timestamp;
    this.tvCreatorLabel = tvCreatorLabel;
    this.tvJobTitle = tvJobTitle;
    this.userIconContainer = userIconContainer;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated row as the return value, which bind needs
    // because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.row_case_access, parent, false);
    // parent must be non-null when attachToParent is true because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root layout itself is the row_contact view
      RelativeLayout rowContact = (RelativeLayout) rootView;

      // rowContact is taken from the root rather than looked up, so this lookup and the ones after
      // it cover only descendants; the row itself is never checked by id.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_creator_label;
      TextView tvCreatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorLabel == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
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

      return new RowCaseAccessBinding((RelativeLayout) rootView, avatarView, rowContact, textView,
          timestamp, tvCreatorLabel, tvJobTitle, userIconContainer, verifiedStatus1);
    }
    // If the resource name for id cannot be resolved, getResourceName throws its own exception
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
