/*
 * Binds an empty-state layout for search: a logo image plus title and subtitle text views inside a
 * LinearLayout root. bind finds the three children by ID and treats the root itself as the
 * empty-state container. It throws a NullPointerException naming the first child ID it cannot
 * find.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeSearchEmptyStateBinding implements ViewBinding {
  /**
   * After bind this is the same object as emptyStateView; the two fields are separate names for
   * the layout's root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyLogoImage;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  public IncludeSearchEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyLogoImage, @NonNull LinearLayout emptyStateView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.emptyLogoImage = emptyLogoImage;
    this.emptyStateView = emptyStateView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_logo_image;
      ImageView emptyLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogoImage == null) {
        break missingId;
      }

      // The container ID sits on the root, which the child search does not return, so the root is
      // cast and stored directly and needs no null check.
      LinearLayout emptyStateView = (LinearLayout) rootView;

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

      return new IncludeSearchEmptyStateBinding((LinearLayout) rootView, emptyLogoImage,
          emptyStateView, subtitleView, titleView);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
