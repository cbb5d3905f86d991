/*
 * Binds an empty-state card for contacts whose root must be a CardView. bind looks up the
 * background, icon, button, title, description and header container by id. The first missing one
 * ends binding with a NullPointerException naming its resource. Unlike most bindings here, no
 * field other than rootView refers to the root, so every other field comes from a successful child
 * lookup.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeLayoutNoNewContactsEmptyStateBinding implements ViewBinding {
  /**
   * Reached only through this field or getRoot. Every other field is a descendant found by id.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bgEmptyState;

  @NonNull
  public final TextView btnEmptyState;

  @NonNull
  public final ImageView iconEmptyState;

  @NonNull
  public final ConstraintLayout sectionHeaderContainer;

  @NonNull
  public final TextView tvEmptyStateDesc;

  @NonNull
  public final TextView tvEmptyStateTitle;

  /**
   * Stores references without checks; bind is the path that ensures each view was found under the
   * root.
   */
  public IncludeLayoutNoNewContactsEmptyStateBinding(@NonNull CardView rootView,
      @NonNull ImageView bgEmptyState, @NonNull TextView btnEmptyState,
      @NonNull ImageView iconEmptyState, @NonNull ConstraintLayout sectionHeaderContainer,
      @NonNull TextView tvEmptyStateDesc, @NonNull TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.bgEmptyState = bgEmptyState;
    this.btnEmptyState = btnEmptyState;
    this.iconEmptyState = iconEmptyState;
    this.sectionHeaderContainer = sectionHeaderContainer;
    this.tvEmptyStateDesc = tvEmptyStateDesc;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutNoNewContactsEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_empty_state;
      // The result type comes from the assignment, so a view with this id of another class throws
      // ClassCastException here.
      ImageView bgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyState == null) {
        break missingId;
      }

      id = R.id.btn_empty_state;
      TextView btnEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = R.id.icon_empty_state;
      ImageView iconEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptyState == null) {
        break missingId;
      }

      id = R.id.section_header_container;
      ConstraintLayout sectionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_desc;
      TextView tvEmptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_title;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only at this point, so a root of the wrong class fails after
      // all six lookups have succeeded.
      return new IncludeLayoutNoNewContactsEmptyStateBinding((CardView) rootView, bgEmptyState,
          btnEmptyState, iconEmptyState, sectionHeaderContainer, tvEmptyStateDesc, tvEmptyStateTitle);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
