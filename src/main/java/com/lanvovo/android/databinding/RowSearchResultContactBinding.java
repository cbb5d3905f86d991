/*
 * Binds the views of the row_search_result_contact layout to typed final fields, so callers reach
 * them without their own lookups. inflate builds the layout and hands its root to bind. bind looks
 * up each required child by ID in a fixed order and returns a fully populated instance, or throws
 * a NullPointerException naming the first ID it could not find. The root must be a RelativeLayout,
 * and rowContact is that same root object rather than a separate child.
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

public final class RowSearchResultContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView resultRelevance;

  @NonNull
  public final RelativeLayout rowContact;

  @NonNull
  public final TextView socialDistanceLabel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final ImageView verifiedStatus1;

  public RowSearchResultContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView resultRelevance,
      @NonNull RelativeLayout rowContact, @NonNull TextView socialDistanceLabel,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull RelativeLayout userIconContainer, @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.resultRelevance = resultRelevance;
    this.rowContact = rowContact;
    this.socialDistanceLabel = socialDistanceLabel;
    this.textView = textView;
    this.textView2 = textView2;
    this.userIconContainer = userIconContainer;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchResultContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // flag alone decides attachment; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.row_search_result_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchResultContactBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the missing view's ID behind. If
    // both avatar_view and result_relevance were absent, only avatar_view would be reported,
    // because it is checked first.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.result_relevance;
      TextView resultRelevance = ViewBindings.findChildViewById(rootView, id);
      if (resultRelevance == null) {
        break missingId;
      }

      // No lookup here: rowContact is the root itself, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than with the missing-view error.
      RelativeLayout rowContact = (RelativeLayout) rootView;

      id = R.id.social_distance_label;
      TextView socialDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialDistanceLabel == null) {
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

      return new RowSearchResultContactBinding((RelativeLayout) rootView, avatarView, resultRelevance,
          rowContact, socialDistanceLabel, textView, textView2, userIconContainer, verifiedStatus1);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
