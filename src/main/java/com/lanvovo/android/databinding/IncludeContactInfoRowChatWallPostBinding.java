/*
 * Binds the views of a contact info row used in chat wall posts, with the root required to be a
 * RelativeLayout. bind finds each child by id, casts the root for contactInfo, and builds the
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find. Callers then reach the avatar, labels and status icon through final
 * fields instead of searching the hierarchy.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

public final class IncludeContactInfoRowChatWallPostBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView authorTag;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Refers to the same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout contactInfo;

  @NonNull
  public final ConstraintLayout contactNameContainer;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvNearbyLabel;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final ImageView verifiedStatus1;

  /**
   * Assigns the references without validation. Only bind checks that each view exists under the
   * root.
   */
  public IncludeContactInfoRowChatWallPostBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorTag, @NonNull AvatarView avatarView,
      @NonNull RelativeLayout contactInfo, @NonNull ConstraintLayout contactNameContainer,
      @NonNull TextView messageStatus, @NonNull TextView textView, @NonNull TextView timestamp,
      @NonNull TextView tvJobTitle, @NonNull TextView tvNearbyLabel,
      @NonNull RelativeLayout userIconContainer, @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.authorTag = authorTag;
    this.avatarView = avatarView;
    this.contactInfo = contactInfo;
    this.contactNameContainer = contactNameContainer;
    this.messageStatus = messageStatus;
    this.textView = textView;
    this.timestamp = timestamp;
    this.tvJobTitle = tvJobTitle;
    this.tvNearbyLabel = tvNearbyLabel;
    this.userIconContainer = userIconContainer;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactInfoRowChatWallPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.author_tag;
      TextView authorTag = ViewBindings.findChildViewById(rootView, id);
      if (authorTag == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of the wrong class throws ClassCastException here. The last
      // id looked up stays in id, but it is not used unless a later lookup fails.
      RelativeLayout contactInfo = (RelativeLayout) rootView;

      id = R.id.contact_name_container;
      ConstraintLayout contactNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactNameContainer == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      // A view found under this id that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_nearby_label;
      TextView tvNearbyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyLabel == null) {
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

      // rootView and contactInfo receive the same cast root.
      return new IncludeContactInfoRowChatWallPostBinding((RelativeLayout) rootView, authorTag,
          avatarView, contactInfo, contactNameContainer, messageStatus, textView, timestamp,
          tvJobTitle, tvNearbyLabel, userIconContainer, verifiedStatus1);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
