/*
 * Holds typed references to the eighteen required children of the row_wall_post layout under a
 * RelativeLayout root, including two included sub-layouts held as their own bindings. inflate
 * creates the layout and passes the root to bind. bind finds each child by id in a fixed order
 * and, for the two includes, hands the found view to the nested binding's bind. The first absent
 * id ends the sequence with an exception carrying its resource name, so a constructed instance
 * always has every field set.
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

public final class RowWallPostBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding built in bind from the view found under R.id.avatar_list, so callers reach the
   * included layout's children through it; reaction below is built the same way.
   */
  @NonNull
  public final RowAvatarListWithTextBinding avatarList;

  @NonNull
  public final AvatarView avatarView;

  /**
   * A ConstraintLayout helper view, yet bind treats it like any other child, so a layout without
   * it still fails to bind.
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

  @NonNull
  public final TextView labelDraft;

  @NonNull
  public final LinearLayoutCompat mediaIcon;

  @NonNull
  public final ImageView mediaIconContent;

  @NonNull
  public final ReactionBinding reaction;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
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
  public final TextView tvNearbyLabel;

  @NonNull
  public final RelativeLayout userIconContainer;

  /**
   * Field name derives from the id verified_status_1 that bind looks up.
   */
  @NonNull
  public final ImageView verifiedStatus1;

  public RowWallPostBinding(@NonNull RelativeLayout rootView,
      @NonNull RowAvatarListWithTextBinding avatarList, @NonNull AvatarView avatarView,
      @NonNull Barrier barrier, @NonNull ImageView bookmarkIcon,
      @NonNull TextView caseCategoryInfo, @NonNull TextView caseDescription,
      @NonNull ConstraintLayout imgCaseHeader, @NonNull TextView labelDraft,
      @NonNull LinearLayoutCompat mediaIcon, @NonNull ImageView mediaIconContent,
      @NonNull ReactionBinding reaction, @NonNull View spacer, @NonNull TextView tvCaseTitle,
      @NonNull TextView tvContactName, @NonNull TextView tvJobTitle,
      @NonNull TextView tvNearbyLabel, @NonNull RelativeLayout userIconContainer,
      @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.avatarView = avatarView;
    this.barrier = barrier;
    this.bookmarkIcon = bookmarkIcon;
    this.caseCategoryInfo = caseCategoryInfo;
    this.caseDescription = caseDescription;
    this.imgCaseHeader = imgCaseHeader;
    this.labelDraft = labelDraft;
    this.mediaIcon = mediaIcon;
    this.mediaIconContent = mediaIconContent;
    this.reaction = reaction;
    this.spacer = spacer;
    this.tvCaseTitle = tvCaseTitle;
    this.tvContactName = tvContactName;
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
  public static RowWallPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.row_wall_post, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout missing any required id fails here with the missing-view
    // exception.
    return bind(root);
  }

  @NonNull
  public static RowWallPostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling to the throw
    // with id still naming the failed view. For example, if avatar_list is found but avatar_view
    // is not, id holds R.id.avatar_view and the message names it. The eighteen lookups run in this
    // order, so only the first missing id is reported and later ones are never tried.
    missingId: {
      id = R.id.avatar_list;
      View avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      // The included layout's root is converted into its binding immediately; an exception thrown
      // by that bind leaves this method directly, without the missing-id message.
      RowAvatarListWithTextBinding binding_avatarList = RowAvatarListWithTextBinding.bind(avatarList);

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Looked up like any other child; a layout that lacks it makes binding fail even though it
      // draws nothing itself.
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

      id = R.id.label_draft;
      TextView labelDraft = ViewBindings.findChildViewById(rootView, id);
      if (labelDraft == null) {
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
      View reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }
      // Second included sub-layout, converted the same way as avatar_list before the remaining
      // lookups continue.
      ReactionBinding binding_reaction = ReactionBinding.bind(reaction);

      id = R.id.spacer;
      // Kept as a plain View because only its presence and View methods are needed by this
      // binding's type.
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

      // Reached only when all eighteen lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException instead of the missing-view error.
      return new RowWallPostBinding((RelativeLayout) rootView, binding_avatarList, avatarView,
          barrier, bookmarkIcon, caseCategoryInfo, caseDescription, imgCaseHeader, labelDraft,
          mediaIcon, mediaIconContent, binding_reaction, spacer, tvCaseTitle, tvContactName,
          tvJobTitle, tvNearbyLabel, userIconContainer, verifiedStatus1);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
