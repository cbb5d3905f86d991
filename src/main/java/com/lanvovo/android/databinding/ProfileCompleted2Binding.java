/*
 * Binds a ConstraintLayout root holding three TextViews and a Lottie animation view. bind checks
 * for the congratulation text, the done button, the body text and the animation in that order. It
 * returns a binding with all four plus the root, or throws a NullPointerException that names the
 * first ID whose view was not found.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.android.R;

public final class ProfileCompleted2Binding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView congratsOn;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final LottieAnimationView topImage;

  public ProfileCompleted2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView congratsOn, @NonNull TextView doneButton, @NonNull TextView text,
      @NonNull LottieAnimationView topImage) {
    this.rootView = rootView;
    this.congratsOn = congratsOn;
    this.doneButton = doneButton;
    this.text = text;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompleted2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.congrats_on;
      TextView congratsOn = ViewBindings.findChildViewById(rootView, id);
      if (congratsOn == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The animation view is found through the same generic helper, and its declared type drives
      // the implicit cast, so a view of another type under this ID throws ClassCastException.
      id = R.id.top_image;
      LottieAnimationView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new ProfileCompleted2Binding((ConstraintLayout) rootView, congratsOn, doneButton, text,
          topImage);
    }
    // Reached only by a break, so id names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
