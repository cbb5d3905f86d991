/*
 * Binds a wide tile row: an icon, a mute indicator, an overflow menu and three text views inside
 * one constraint layout. inflate produces the view tree and passes it to bind. bind looks up the
 * six children in a fixed order and builds the binding only when all of them are present. getRoot
 * returns the outer layout so a caller can add it to a list or parent.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowWallTileWideBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final ImageView muteIndicator;

  @NonNull public final AppCompatImageView overflowMenu;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView textView;

  @NonNull public final TextView textView2;

  public RowWallTileWideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ImageView muteIndicator,
      @NonNull AppCompatImageView overflowMenu, @NonNull TextView subtitle,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.icon = icon;
    this.muteIndicator = muteIndicator;
    this.overflowMenu = overflowMenu;
    this.subtitle = subtitle;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWallTileWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row as the return value and still applies the parent's
    // layout params. The manual addView below therefore fails on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_wall_tile_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWallTileWideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The lookups run in order: icon, mute_indicator, overflow_menu, subtitle, textView,
    // textView2. The first null stops the search, so if both subtitle and textView2 are missing,
    // only subtitle is named in the exception and textView2 is never looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mute_indicator;
      ImageView muteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (muteIndicator == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      AppCompatImageView overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new RowWallTileWideBinding((ConstraintLayout) rootView, icon, muteIndicator,
          overflowMenu, subtitle, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
