/*
 * Binds the views of a chat media row: an image, an icon, a gradient overlay, a progress holder
 * with its bar, and a retry button. bind looks up each child by ID in a fixed order under the
 * given root. It stops at the first one not found and throws an exception carrying that ID's
 * resource name. Otherwise it wraps the root and the six children in a new binding whose fields
 * are final.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeRowChatMediaBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View mediaGradient;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressHolder;

  public IncludeRowChatMediaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRetry, @NonNull ImageView image, @NonNull View mediaGradient,
      @NonNull ImageView mediaIcon, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressHolder) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.image = image;
    this.mediaGradient = mediaGradient;
    this.mediaIcon = mediaIcon;
    this.progress = progress;
    this.progressHolder = progressHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRowChatMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id still holding the ID that was just searched
    // for, so the code after the block can report exactly which view is absent.
    missingId: {
      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.media_gradient;
      View mediaGradient = ViewBindings.findChildViewById(rootView, id);
      if (mediaGradient == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_holder;
      LinearLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      return new IncludeRowChatMediaBinding((LinearLayout) rootView, buttonRetry, image,
          mediaGradient, mediaIcon, progress, progressHolder);
    }
    // Example: if button_retry and image are found but media_gradient is not, id is
    // R.id.media_gradient here, and the message ends in its full resource name, which includes the
    // package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
