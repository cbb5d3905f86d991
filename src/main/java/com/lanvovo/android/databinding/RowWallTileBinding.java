/*
 * Binds a wall tile row whose root is a SquareRelativeLayout holding a dot indicator, an expand
 * button, a favourite icon and a text view. inflate creates the tile and calls bind, which checks
 * the four child ids in order and throws a NullPointerException naming the first missing one. Only
 * the dot indicator and the text view are kept with the root.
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
import androidx.viewbinding.ViewBinding;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.SquareRelativeLayout;

public final class RowWallTileBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final TextView dotIndicator;

  @NonNull
  public final TextView textView;

  /**
   * expandButton and favoriteIcon are checked by bind but not stored, so code that needs them must
   * look them up from getRoot().
   */
  public RowWallTileBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull TextView dotIndicator, @NonNull ImageView expandButton,
      @NonNull AppCompatImageView favoriteIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWallTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_wall_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWallTileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dotIndicator;
      TextView dotIndicator = rootView.findViewById(id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.expandButton;
      ImageView expandButton = rootView.findViewById(id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      AppCompatImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout; any other type throws ClassCastException here,
      // even after every lookup succeeded.
      return new RowWallTileBinding((SquareRelativeLayout) rootView, dotIndicator, expandButton,
          favoriteIcon, textView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
