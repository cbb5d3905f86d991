/*
 * Holds typed references to the views of the row_spaces_wallgroup_header layout, so callers reach
 * them without repeated id lookups. inflate builds the layout and hands the new root to bind. bind
 * resolves each required child by id in a fixed order, turns the two included sub-layouts into
 * their own binding objects, and passes everything to the constructor. If any child is absent,
 * bind stops at that id and throws with its resource name, so an instance exists only when every
 * field could be filled.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowSpacesWallgroupHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Stored as a nested binding rather than a raw view; bind builds it from the view found under
   * R.id.arrow_header, and prismaHeader below is built the same way.
   */
  @NonNull
  public final RowArrowSubHeaderBinding arrowHeader;

  @NonNull
  public final FrameLayout cornerIcon;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout indicatorHolder;

  @NonNull
  public final TextView indicatorView;

  @NonNull
  public final RowPrismaHeaderBinding prismaHeader;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout wallHeader;

  public RowSpacesWallgroupHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RowArrowSubHeaderBinding arrowHeader, @NonNull FrameLayout cornerIcon,
      @NonNull ImageView expandCollapseIcon, @NonNull ImageView imageView,
      @NonNull RelativeLayout indicatorHolder, @NonNull TextView indicatorView,
      @NonNull RowPrismaHeaderBinding prismaHeader, @NonNull TextView textView,
      @NonNull ConstraintLayout wallHeader) {
    this.rootView = rootView;
    this.arrowHeader = arrowHeader;
    this.cornerIcon = cornerIcon;
    this.expandCollapseIcon = expandCollapseIcon;
    this.imageView = imageView;
    this.indicatorHolder = indicatorHolder;
    this.indicatorView = indicatorView;
    this.prismaHeader = prismaHeader;
    this.textView = textView;
    this.wallHeader = wallHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpacesWallgroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the explicit addView below, so the view is added at most once and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_spaces_wallgroup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so an inflated layout lacking a required id fails here with the
    // missing-view exception.
    return bind(root);
  }

  @NonNull
  public static RowSpacesWallgroupHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling to the throw
    // with id still set to the view that was missing. For example, if arrow_header and corner_icon
    // are found but expand_collapse_icon is not, the message names expand_collapse_icon. Lookups
    // run in this order, so only the first missing id is reported.
    missingId: {
      id = R.id.arrow_header;
      View arrowHeader = ViewBindings.findChildViewById(rootView, id);
      if (arrowHeader == null) {
        break missingId;
      }
      // The included layout's root is turned into its binding at once; an exception thrown by that
      // bind leaves this method directly, bypassing the missing-id message.
      RowArrowSubHeaderBinding binding_arrowHeader = RowArrowSubHeaderBinding.bind(arrowHeader);

      id = R.id.corner_icon;
      FrameLayout cornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cornerIcon == null) {
        break missingId;
      }

      id = R.id.expand_collapse_icon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator_holder;
      RelativeLayout indicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHolder == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      TextView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.prisma_header;
      View prismaHeader = ViewBindings.findChildViewById(rootView, id);
      if (prismaHeader == null) {
        break missingId;
      }
      RowPrismaHeaderBinding binding_prismaHeader = RowPrismaHeaderBinding.bind(prismaHeader);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.wall_header;
      ConstraintLayout wallHeader = ViewBindings.findChildViewById(rootView, id);
      if (wallHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; if the root is not a FrameLayout the cast
      // throws ClassCastException instead of the missing-view error.
      return new RowSpacesWallgroupHeaderBinding((FrameLayout) rootView, binding_arrowHeader,
          cornerIcon, expandCollapseIcon, imageView, indicatorHolder, indicatorView,
          binding_prismaHeader, textView, wallHeader);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
