/*
 * Binds an empty-state layout whose root must be a ConstraintLayout and serves as emptyStateView
 * too. bind finds the logo, button, title and subtitle by id, and stops with a
 * NullPointerException naming the first one missing. The resulting instance exposes each view
 * through a final field.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyLogoImage;

  @NonNull
  public final AppCompatTextView emptyStateButton;

  /**
   * Same object as rootView; bind casts the root for it instead of searching.
   */
  @NonNull
  public final ConstraintLayout emptyStateView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  public IncludeEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyLogoImage, @NonNull AppCompatTextView emptyStateButton,
      @NonNull ConstraintLayout emptyStateView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.emptyLogoImage = emptyLogoImage;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateView = emptyStateView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_logo_image;
      ImageView emptyLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogoImage == null) {
        break missingId;
      }

      id = R.id.empty_state_button;
      AppCompatTextView emptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first two
      // lookups have already succeeded.
      ConstraintLayout emptyStateView = (ConstraintLayout) rootView;

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new IncludeEmptyStateBinding((ConstraintLayout) rootView, emptyLogoImage,
          emptyStateButton, emptyStateView, subtitleView, titleView);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
