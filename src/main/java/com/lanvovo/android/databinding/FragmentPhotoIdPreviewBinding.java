/*
 * Gives typed access to the photo ID preview layout: an image, confirm and try-again buttons, and
 * a footer, under a ConstraintLayout root. bind is the only way in and expects an already inflated
 * tree. It checks four ids in order and returns a complete instance, or throws naming the first
 * one it could not find.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentPhotoIdPreviewBinding implements ViewBinding {
  /**
   * Top of the layout and the same object as relativeLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the ConstraintLayout root itself, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tryAgainButton;

  /**
   * Assigns references without checks; bind is the path that ensures each view was found.
   */
  public FragmentPhotoIdPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull LinearLayout footer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.footer = footer;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoIdPreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Runs after the first three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.try_again_button;
      TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new FragmentPhotoIdPreviewBinding((ConstraintLayout) rootView, confirmButton, footer,
          imageView, relativeLayout, tryAgainButton);
    }
    // For example, with confirm_button present but footer absent, id holds R.id.footer, and its
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
