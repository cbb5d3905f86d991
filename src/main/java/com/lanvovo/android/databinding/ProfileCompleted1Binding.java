/*
 * Binds a ConstraintLayout root holding four TextViews: cancel, congratulation, done and body
 * text. bind finds the four children by ID in that order and returns a binding holding them and
 * the root. At the first absent ID it throws a NullPointerException with that ID's resource name.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class ProfileCompleted1Binding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView congratsOn;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView text;

  public ProfileCompleted1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView congratsOn, @NonNull TextView doneButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.congratsOn = congratsOn;
    this.doneButton = doneButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompleted1Binding bind(@NonNull View rootView) {
    int id;
    // Every view here is required: no lookup is skipped, and any null result jumps past the return
    // to the error path.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      return new ProfileCompleted1Binding((ConstraintLayout) rootView, cancelButton, congratsOn,
          doneButton, text);
    }
    // Example: with cancel_button and congrats_on present but done_button absent, id equals
    // R.id.done_button here, and the text view is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
