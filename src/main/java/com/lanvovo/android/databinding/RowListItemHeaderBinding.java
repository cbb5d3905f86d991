/*
 * Binds the row_list_item_header layout to typed fields. inflate creates the ConstraintLayout root
 * detached, optionally attaches it to the parent, and passes it to bind. bind finds the arrow icon
 * and header text by id and reuses the root itself as the section header container. It throws a
 * NullPointerException naming the first missing id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowListItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPaginationArrow;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout sectionHeaderContainer;

  @NonNull
  public final TextView tvSectionHeader;

  public RowListItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconPaginationArrow,
      @NonNull ConstraintLayout sectionHeaderContainer, @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.iconPaginationArrow = iconPaginationArrow;
    this.sectionHeaderContainer = sectionHeaderContainer;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_pagination_arrow;
      ImageView iconPaginationArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconPaginationArrow == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root view itself, which findChildViewById
      // would not match because it searches only below the root. id keeps
      // R.id.icon_pagination_arrow until the next step.
      ConstraintLayout sectionHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.tv_section_header;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      return new RowListItemHeaderBinding((ConstraintLayout) rootView, iconPaginationArrow,
          sectionHeaderContainer, tvSectionHeader);
    }
    // Only icon_pagination_arrow or tv_section_header can be named here, since the container step
    // never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
