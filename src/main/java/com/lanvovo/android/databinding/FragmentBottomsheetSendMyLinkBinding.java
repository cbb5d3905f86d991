/*
 * Binds the send-my-link bottom sheet, a ConstraintLayout with a title, body text, and cancel and
 * done TextViews. There is no inflate here; callers pass an inflated root to bind. bind resolves
 * the four children by id in order, then returns the holder or throws with the name of the first
 * missing id.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentBottomsheetSendMyLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomsheetTitle;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView text;

  /**
   * Stores the references unchecked. bind verifies them before calling here.
   */
  public FragmentBottomsheetSendMyLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomsheetTitle, @NonNull TextView cancelButton,
      @NonNull TextView doneButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.bottomsheetTitle = bottomsheetTitle;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetSendMyLinkBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block early with a break. id keeps that lookup's id, so a
    // missing cancel_button is what the message reports, not any id after it.
    missingId: {
      id = R.id.bottomsheet_title;
      TextView bottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      return new FragmentBottomsheetSendMyLinkBinding((ConstraintLayout) rootView, bottomsheetTitle,
          cancelButton, doneButton, text);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
