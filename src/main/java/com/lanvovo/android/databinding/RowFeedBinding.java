/*
 * Binds the row_feed layout, whose root is a RelativeLayout, to its child widgets and to three
 * included sub-layouts. bind finds each child by id in a fixed order. For avatar_list,
 * network_info and reaction it finds the included view and hands it to that sub-layout's own bind,
 * then stores the nested binding object instead of the view. inflate creates the tree, attaches it
 * only on request and then delegates to bind, so both entry points fill the same final fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

public final class RowFeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a nested binding whose root is the avatar_list view inside this row, so its widgets are
   * reached through avatarList rather than directly from this class.
   */
  @NonNull
  public final RowAvatarListWithTextBinding avatarList;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView caseDescription;

  @NonNull
  public final ConstraintLayout imgCaseHeader;

  @NonNull
  public final LinearLayoutCompat mediaIcon;

  @NonNull
  public final ImageView mediaIconContent;

  @NonNull
  public final NetworkInfoBinding networkInfo;

  @NonNull
  public final ReactionBinding reaction;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvNearbyLabel;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final ImageView verifiedStatus1;

  public RowFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RowAvatarListWithTextBinding avatarList, @NonNull AvatarView avatarView,
      @NonNull TextView caseDescription, @NonNull ConstraintLayout imgCaseHeader,
      @NonNull LinearLayoutCompat mediaIcon, @NonNull ImageView mediaIconContent,
      @NonNull NetworkInfoBinding networkInfo, @NonNull ReactionBinding reaction,
      @NonNull TextView tvCaseTitle, @NonNull TextView tvContactName, @NonNull TextView tvJobTitle,
      @NonNull TextView tvNearbyLabel, @NonNull RelativeLayout userIconContainer,
      @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.avatarView = avatarView;
    this.caseDescription = caseDescription;
    this.imgCaseHeader = imgCaseHeader;
    this.mediaIcon = mediaIcon;
    this.mediaIconContent = mediaIconContent;
    this.networkInfo = networkInfo;
    this.reaction = reaction;
    this.tvCaseTitle = tvCaseTitle;
    this.tvContactName = tvContactName;
    this.tvJobTitle = tvJobTitle;
    this.tvNearbyLabel = tvNearbyLabel;
    this.userIconContainer = userIconContainer;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply only layout params; parent may be null when
    // attachToParent is false, but not when it is true.
    View root = inflater.inflate(R.layout.row_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView ran, the root stays attached to the parent even though no
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static RowFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.avatar_list;
      // The include is looked up as a plain View because its widgets belong to the included
      // layout; only after it is found is it passed to RowAvatarListWithTextBinding.
      View avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly, skipping the
      // missing-id report below, which covers only ids looked up here.
      RowAvatarListWithTextBinding binding_avatarList = RowAvatarListWithTextBinding.bind(avatarList);

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.case_description;
      TextView caseDescription = ViewBindings.findChildViewById(rootView, id);
      if (caseDescription == null) {
        break missingId;
      }

      id = R.id.img_case_header;
      ConstraintLayout imgCaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCaseHeader == null) {
        break missingId;
      }

      id = R.id.media_icon;
      LinearLayoutCompat mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_icon_content;
      ImageView mediaIconContent = ViewBindings.findChildViewById(rootView, id);
      if (mediaIconContent == null) {
        break missingId;
      }

      id = R.id.network_info;
      View networkInfo = ViewBindings.findChildViewById(rootView, id);
      if (networkInfo == null) {
        break missingId;
      }
      // Same pattern as avatar_list: the found view becomes the root given to NetworkInfoBinding,
      // and the stored field is that binding, not the view.
      NetworkInfoBinding binding_networkInfo = NetworkInfoBinding.bind(networkInfo);

      id = R.id.reaction;
      View reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }
      ReactionBinding binding_reaction = ReactionBinding.bind(reaction);

      id = R.id.tv_case_title;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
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

      // The RelativeLayout cast comes only after every lookup and nested bind succeeded, so a
      // wrong root type throws ClassCastException here and no earlier.
      return new RowFeedBinding((RelativeLayout) rootView, binding_avatarList, avatarView,
          caseDescription, imgCaseHeader, mediaIcon, mediaIconContent, binding_networkInfo,
          binding_reaction, tvCaseTitle, tvContactName, tvJobTitle, tvNearbyLabel, userIconContainer,
          verifiedStatus1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix plus the resource name forms the whole message, for example "Missing required
    // view with ID: com.lanvovo.android:id/reaction" when the reaction include is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
