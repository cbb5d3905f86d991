/*
 * Holds every view of the carousel_case layout under a ConstraintLayout root, so callers reach its
 * text, image and container views directly. inflate creates the tree and passes it to bind, which
 * resolves sixteen IDs in order and throws on the first one that is absent. Two of those IDs,
 * avatar_list and reaction, point at included layouts. bind wraps each of them in its own binding
 * (RowAvatarListWithTextBinding, ReactionBinding) as soon as it is found. The object is returned
 * only after every lookup succeeds, and its fields never change afterwards.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

public final class CarouselCaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wrapper for the avatar_list include; reach its views through this binding rather than through
   * the raw view.
   */
  @NonNull
  public final RowAvatarListWithTextBinding avatarList;

  @NonNull
  public final AvatarView avatarView;

  /**
   * A ConstraintLayout Barrier, which positions other views rather than drawing content; it is
   * still required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final TextView caseCategoryInfo;

  @NonNull
  public final TextView caseDescription;

  @NonNull
  public final ConstraintLayout imgCaseHeader;

  /**
   * Container typed as LinearLayoutCompat; mediaIconContent is the separate ImageView found under
   * media_icon_content.
   */
  @NonNull
  public final LinearLayoutCompat mediaIcon;

  @NonNull
  public final ImageView mediaIconContent;

  /**
   * Wrapper for the reaction include, built by ReactionBinding.bind.
   */
  @NonNull
  public final ReactionBinding reaction;

  /**
   * Typed as a plain View, so any view class under the spacer ID is accepted.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final RelativeLayout userIconContainer;

  /**
   * Matches the ID verified_status_1; the field name drops the underscore before the digit.
   */
  @NonNull
  public final ImageView verifiedStatus1;

  public CarouselCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowAvatarListWithTextBinding avatarList, @NonNull AvatarView avatarView,
      @NonNull Barrier barrier, @NonNull ImageView bookmarkIcon,
      @NonNull TextView caseCategoryInfo, @NonNull TextView caseDescription,
      @NonNull ConstraintLayout imgCaseHeader, @NonNull LinearLayoutCompat mediaIcon,
      @NonNull ImageView mediaIconContent, @NonNull ReactionBinding reaction, @NonNull View spacer,
      @NonNull TextView tvCaseTitle, @NonNull TextView tvContactName, @NonNull TextView tvJobTitle,
      @NonNull RelativeLayout userIconContainer, @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.avatarView = avatarView;
    this.barrier = barrier;
    this.bookmarkIcon = bookmarkIcon;
    this.caseCategoryInfo = caseCategoryInfo;
    this.caseDescription = caseDescription;
    this.imgCaseHeader = imgCaseHeader;
    this.mediaIcon = mediaIcon;
    this.mediaIconContent = mediaIconContent;
    this.reaction = reaction;
    this.spacer = spacer;
    this.tvCaseTitle = tvCaseTitle;
    this.tvContactName = tvContactName;
    this.tvJobTitle = tvJobTitle;
    this.userIconContainer = userIconContainer;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the ConstraintLayout root that bind casts;
    // attaching follows only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.carousel_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root and all sixteen IDs; the first missing one, in declaration
   * order, is named in the thrown NullPointerException.
   */
  @NonNull
  public static CarouselCaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.avatar_list;
      // Fetched as a plain View and handed to RowAvatarListWithTextBinding.bind; the field holds
      // that wrapper.
      View avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      RowAvatarListWithTextBinding binding_avatarList = RowAvatarListWithTextBinding.bind(avatarList);

      id = R.id.avatar_view;
      // The lookup result is cast to AvatarView on assignment, so a different view class under
      // avatar_view throws ClassCastException.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.case_category_info;
      TextView caseCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (caseCategoryInfo == null) {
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

      id = R.id.reaction;
      // Same pattern as avatar_list: the raw view is found first, then wrapped by
      // ReactionBinding.bind before the later lookups run.
      View reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }
      ReactionBinding binding_reaction = ReactionBinding.bind(reaction);

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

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

      // Argument order must match the constructor's parameter list; the two nested bindings go in
      // place of the raw included views.
      return new CarouselCaseBinding((ConstraintLayout) rootView, binding_avatarList, avatarView,
          barrier, bookmarkIcon, caseCategoryInfo, caseDescription, imgCaseHeader, mediaIcon,
          mediaIconContent, binding_reaction, spacer, tvCaseTitle, tvContactName, tvJobTitle,
          userIconContainer, verifiedStatus1);
    }
    // Example: if only tv_job_title were missing, the first thirteen lookups pass, id is
    // R.id.tv_job_title here, and the message ends in id/tv_job_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
