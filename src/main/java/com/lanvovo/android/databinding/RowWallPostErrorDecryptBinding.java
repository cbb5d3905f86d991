/*
 * Wraps an inflated row layout and gives typed access to its icon frame and text view, each found
 * once by id. inflate builds the view tree and hands it to bind, which looks up every child and
 * either returns a binding holding them or throws an exception naming the missing id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowWallPostErrorDecryptBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final FrameLayout icon;

  @NonNull public final TextView text;

  public RowWallPostErrorDecryptBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWallPostErrorDecryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the row itself, not the parent,
    // while the parent still supplies layout params. Attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_wall_post_error_decrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWallPostErrorDecryptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other view type
      // throws ClassCastException here.
      return new RowWallPostErrorDecryptBinding((RelativeLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
