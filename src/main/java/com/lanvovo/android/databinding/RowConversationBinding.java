/*
 * Binds the row_conversation layout, whose root is a LinearLayout, to eighteen typed child fields.
 * inflate creates the tree, attaches it to the parent only on request and hands it to bind. bind
 * looks up each child by id in alphabetical order of the id names and stops at the first one
 * missing; otherwise it passes all of them, with the cast root, to the constructor. The object
 * holds these final references and nothing else.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

/**
 * Fields mirror the layout's ids in camel case. rootView has the root's own static type, which
 * getRoot also returns, so callers need no cast.
 */
public final class RowConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final RelativeLayout conversationContent;

  @NonNull
  public final FrameLayout indicatorHolder;

  @NonNull
  public final TextView indicatorView;

  /**
   * The same id is bound in row_contact, but there as a FrameLayout; each binding casts to its own
   * layout's type, so the two fields are not interchangeable.
   */
  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final ImageView keepIndicator;

  @NonNull
  public final ImageView muteIndicator;

  @NonNull
  public final ImageView status;

  @NonNull
  public final LinearLayout statusIcons;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final FrameLayout unreadMarkIndicator;

  @NonNull
  public final FrameLayout userIconContainer;

  @NonNull
  public final RelativeLayout userIconContainer2;

  @NonNull
  public final ImageView verifiedStatus1;

  public RowConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentIcon, @NonNull AvatarView avatarView,
      @NonNull FrameLayout badgeContainer, @NonNull RelativeLayout conversationContent,
      @NonNull FrameLayout indicatorHolder, @NonNull TextView indicatorView,
      @NonNull LinearLayout indicators, @NonNull ImageView keepIndicator,
      @NonNull ImageView muteIndicator, @NonNull ImageView status, @NonNull LinearLayout statusIcons,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView timestamp,
      @NonNull FrameLayout unreadMarkIndicator, @NonNull FrameLayout userIconContainer,
      @NonNull RelativeLayout userIconContainer2, @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.avatarView = avatarView;
    this.badgeContainer = badgeContainer;
    this.conversationContent = conversationContent;
    this.indicatorHolder = indicatorHolder;
    this.indicatorView = indicatorView;
    this.indicators = indicators;
    this.keepIndicator = keepIndicator;
    this.muteIndicator = muteIndicator;
    this.status = status;
    this.statusIcons = statusIcons;
    this.textView = textView;
    this.textView2 = textView2;
    this.timestamp = timestamp;
    this.unreadMarkIndicator = unreadMarkIndicator;
    this.userIconContainer = userIconContainer;
    this.userIconContainer2 = userIconContainer2;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only contributes layout params; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate and bind fail in the same way on a layout that lacks
    // an id. A root attached above stays in the parent even when bind then throws.
    return bind(root);
  }

  @NonNull
  public static RowConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Each lookup writes its id into the shared variable before searching, which lets the code
      // after the block name the right view; a lookup added without that assignment would report
      // the previous id.
      id = R.id.attachment_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id; that null is the only signal used for the break.
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.conversation_content;
      RelativeLayout conversationContent = ViewBindings.findChildViewById(rootView, id);
      if (conversationContent == null) {
        break missingId;
      }

      id = R.id.indicator_holder;
      FrameLayout indicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHolder == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      TextView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.keep_indicator;
      ImageView keepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (keepIndicator == null) {
        break missingId;
      }

      id = R.id.mute_indicator;
      ImageView muteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (muteIndicator == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icons;
      LinearLayout statusIcons = ViewBindings.findChildViewById(rootView, id);
      if (statusIcons == null) {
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

      // If both textView and timestamp were absent, the search would stop at textView, so
      // supplying one missing id can expose the next one on the following run.
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.unread_mark_indicator;
      FrameLayout unreadMarkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadMarkIndicator == null) {
        break missingId;
      }

      id = R.id.user_icon_container;
      FrameLayout userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.user_icon_container2;
      RelativeLayout userIconContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer2 == null) {
        break missingId;
      }

      id = R.id.verified_status_1;
      ImageView verifiedStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatus1 == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another type throws
      // ClassCastException only after all eighteen children were found.
      return new RowConversationBinding((LinearLayout) rootView, attachmentIcon, avatarView,
          badgeContainer, conversationContent, indicatorHolder, indicatorView, indicators,
          keepIndicator, muteIndicator, status, statusIcons, textView, textView2, timestamp,
          unreadMarkIndicator, userIconContainer, userIconContainer2, verifiedStatus1);
    }
    // Resolves the id to a name such as "com.lanvovo.android:id/timestamp" for the message. Throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, unless the name
    // lookup above already threw Resources.NotFoundException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
