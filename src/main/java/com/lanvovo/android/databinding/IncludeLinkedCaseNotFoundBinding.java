/*
 * Binds a "case not found" layout whose ConstraintLayout root also serves as caseNotFound. bind
 * looks up the icon and the text by id, and throws a NullPointerException naming the first one
 * missing.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeLinkedCaseNotFoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout caseNotFound;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textNotFound;

  public IncludeLinkedCaseNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout caseNotFound, @NonNull ImageView icon,
      @NonNull TextView textNotFound) {
    this.rootView = rootView;
    this.caseNotFound = caseNotFound;
    this.icon = icon;
    this.textNotFound = textNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLinkedCaseNotFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any id is set. Every break follows an id assignment, so the message never
      // reads an unset id. A root of the wrong class throws ClassCastException here.
      ConstraintLayout caseNotFound = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_not_found;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      return new IncludeLinkedCaseNotFoundBinding((ConstraintLayout) rootView, caseNotFound, icon,
          textNotFound);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
