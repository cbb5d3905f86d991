/*
 * Binds an already inflated bottom-sheet layout whose root is a ConstraintLayout, exposing its
 * title, content, done button and Lottie illustration. Only bind is offered, so the caller
 * inflates the view itself and passes the root in. bind finds the four children by id in turn and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brisatra.nfc.R;

public final class FragmentModalBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LottieAnimationView illustration;

  @NonNull
  public final TextView title;

  public FragmentModalBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView doneButton,
      @NonNull LottieAnimationView illustration, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.doneButton = doneButton;
    this.illustration = illustration;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Keeps all four found children in the binding, unlike the bindings here that drop some lookups.
   * The root must itself be a ConstraintLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentModalBottomsheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // This id is read from the app's own R, while the others come from com.brisatra.nfc.R. A view
      // whose id comes from the wrong package will not be found.
      id = com.lanvovo.android.R.id.illustration;
      LottieAnimationView illustration = rootView.findViewById(id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentModalBottomsheetBinding((ConstraintLayout) rootView, content, doneButton,
          illustration, title);
    }
    // id still holds the id set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
