/*
 * Binds the fragment_export_inprogress layout. Its ConstraintLayout root holds a title, cancel and
 * retry buttons, an error badge with error text, a linear progress indicator and two amount text
 * views. inflate builds the tree from the layout and passes the root to bind. bind checks eight
 * children in a fixed order and constructs the binding only when all are found. Which of these
 * views is visible at a given time is left to the code that holds the binding.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanvovo.android.R;

public final class FragmentExportInprogressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCancelExport;

  @NonNull
  public final TextView buttonRetryExport;

  @NonNull
  public final ImageView errorBadge;

  @NonNull
  public final TextView errorText;

  /**
   * Material LinearProgressIndicator; the layout must use that class under export_progress, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator exportProgress;

  /**
   * textAmount and textAmountPercentage are separate TextViews under separate ids, and bind
   * requires both.
   */
  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountPercentage;

  @NonNull
  public final TextView title;

  public FragmentExportInprogressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCancelExport, @NonNull TextView buttonRetryExport,
      @NonNull ImageView errorBadge, @NonNull TextView errorText,
      @NonNull LinearProgressIndicator exportProgress, @NonNull TextView textAmount,
      @NonNull TextView textAmountPercentage, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCancelExport = buttonCancelExport;
    this.buttonRetryExport = buttonRetryExport;
    this.errorBadge = errorBadge;
    this.errorText = errorText;
    this.exportProgress = exportProgress;
    this.textAmount = textAmount;
    this.textAmountPercentage = textAmountPercentage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportInprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_export_inprogress, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportInprogressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.button_cancel_export;
      TextView buttonCancelExport = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelExport == null) {
        break missingId;
      }

      id = R.id.button_retry_export;
      TextView buttonRetryExport = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetryExport == null) {
        break missingId;
      }

      id = R.id.error_badge;
      ImageView errorBadge = ViewBindings.findChildViewById(rootView, id);
      if (errorBadge == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.export_progress;
      LinearProgressIndicator exportProgress = ViewBindings.findChildViewById(rootView, id);
      if (exportProgress == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_amount_percentage;
      TextView textAmountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textAmountPercentage == null) {
        break missingId;
      }

      // title reuses the R.id.title constant that other layouts may also declare; the lookup
      // searches only under this root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass, so a missing child
      // is reported before a wrong root type.
      return new FragmentExportInprogressBinding((ConstraintLayout) rootView, buttonCancelExport,
          buttonRetryExport, errorBadge, errorText, exportProgress, textAmount,
          textAmountPercentage, title);
    }
    // Names the first missing id in lookup order; for example, with both buttons present but
    // error_badge absent, the message ends in "id/error_badge", and error_text onward is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
