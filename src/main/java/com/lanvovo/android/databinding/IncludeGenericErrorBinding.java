/*
 * Binds a generic error layout whose root, a LinearLayout, doubles as genericError. bind looks up
 * the retry button and the text by id, and throws a NullPointerException naming the first one
 * absent.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeGenericErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout genericError;

  @NonNull
  public final TextView genericErrorRetryButton;

  @NonNull
  public final TextView genericErrorText;

  public IncludeGenericErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout genericError, @NonNull TextView genericErrorRetryButton,
      @NonNull TextView genericErrorText) {
    this.rootView = rootView;
    this.genericError = genericError;
    this.genericErrorRetryButton = genericErrorRetryButton;
    this.genericErrorText = genericErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGenericErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any id is assigned. This is safe because every break follows an id
      // assignment, so id is always set when the message is built.
      LinearLayout genericError = (LinearLayout) rootView;

      id = R.id.generic_error_retry_button;
      TextView genericErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorRetryButton == null) {
        break missingId;
      }

      id = R.id.generic_error_text;
      TextView genericErrorText = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorText == null) {
        break missingId;
      }

      return new IncludeGenericErrorBinding((LinearLayout) rootView, genericError,
          genericErrorRetryButton, genericErrorText);
    }
    // For example, if the retry button is found but generic_error_text is missing, the message
    // names R.id.generic_error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
