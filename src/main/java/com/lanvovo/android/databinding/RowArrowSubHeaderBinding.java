/*
 * Gives typed access to a ConstraintLayout row holding a section image, a pagination arrow image,
 * and title and subtitle text views. Only bind is provided, so the caller must inflate the row
 * first. bind looks up the four children one by one in field order and stops at the first that is
 * missing, throwing with that view's resource name; it builds a binding only when all four are
 * present.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowArrowSubHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSection;

  @NonNull
  public final ImageView paginationArrow;

  @NonNull
  public final TextView tvSectionSubtitle;

  @NonNull
  public final TextView tvSectionTitle;

  public RowArrowSubHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSection, @NonNull ImageView paginationArrow,
      @NonNull TextView tvSectionSubtitle, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.imgSection = imgSection;
    this.paginationArrow = paginationArrow;
    this.tvSectionSubtitle = tvSectionSubtitle;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArrowSubHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so after a break the variable names exactly the
    // view that failed; for example, if img_section and pagination_arrow are found but
    // tv_section_subtitle is not, the third check breaks out and id still holds
    // R.id.tv_section_subtitle.
    missingId: {
      id = R.id.img_section;
      ImageView imgSection = ViewBindings.findChildViewById(rootView, id);
      if (imgSection == null) {
        break missingId;
      }

      id = R.id.pagination_arrow;
      ImageView paginationArrow = ViewBindings.findChildViewById(rootView, id);
      if (paginationArrow == null) {
        break missingId;
      }

      id = R.id.tv_section_subtitle;
      TextView tvSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new RowArrowSubHeaderBinding((ConstraintLayout) rootView, imgSection, paginationArrow,
          tvSectionSubtitle, tvSectionTitle);
    }
    // The message carries the full resource name, for example
    // com.lanvovo.android:id/pagination_arrow, to show which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
