/*
 * Binds a row_prisma_header view tree that has already been inflated, exposing its
 * ConstraintLayout root, the btn_section_header and tv_section_title text views and the
 * img_section image. Only bind is provided, so callers inflate the layout themselves and pass its
 * root in.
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

public final class RowPrismaHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSectionHeader;

  @NonNull
  public final ImageView imgSection;

  @NonNull
  public final TextView tvSectionTitle;

  public RowPrismaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSectionHeader, @NonNull ImageView imgSection,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnSectionHeader = btnSectionHeader;
    this.imgSection = imgSection;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrismaHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      // The three children are checked in field order; if img_section and tv_section_title are
      // both absent, the exception names img_section.
      id = R.id.btn_section_header;
      TextView btnSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnSectionHeader == null) {
        break missingId;
      }

      id = R.id.img_section;
      ImageView imgSection = ViewBindings.findChildViewById(rootView, id);
      if (imgSection == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RowPrismaHeaderBinding((ConstraintLayout) rootView, btnSectionHeader, imgSection,
          tvSectionTitle);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
