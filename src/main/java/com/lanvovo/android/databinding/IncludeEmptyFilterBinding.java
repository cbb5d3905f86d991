/*
 * Binds the empty-filter layout, whose root ConstraintLayout holds a clear-filter button, an
 * image, a subtitle and a title. bind checks four child ids in order and throws a
 * NullPointerException naming the first one that is absent. The image is checked but not kept.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.android.R;

public final class IncludeEmptyFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonClearFilter;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout emptyFilter;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * imageView is accepted only so bind can pass everything it checked; it is not stored.
   */
  public IncludeEmptyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonClearFilter, @NonNull ConstraintLayout emptyFilter,
      @NonNull ImageView imageView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.buttonClearFilter = buttonClearFilter;
    this.emptyFilter = emptyFilter;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.button_clear_filter;
      AppCompatTextView buttonClearFilter = rootView.findViewById(id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      // No id is assigned here because the root is cast rather than found. This step cannot
      // trigger a break, so id still holds button_clear_filter until the next lookup.
      ConstraintLayout emptyFilter = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new IncludeEmptyFilterBinding((ConstraintLayout) rootView, buttonClearFilter,
          emptyFilter, imageView, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
