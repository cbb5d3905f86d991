/*
 * Binds the case bottom sheet, a ConstraintLayout with title, content, and post and upload
 * TextViews, to a holder of typed references. Only bind is provided, so the caller passes in an
 * inflated root. bind resolves content, post_button, title and upload_button in order, and throws
 * with the resource name of the first missing id.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentCaseBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView postButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploadButton;

  /**
   * Assigns the references as given. bind is what guarantees each one was found.
   */
  public FragmentCaseBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView postButton, @NonNull TextView title,
      @NonNull TextView uploadButton) {
    this.rootView = rootView;
    this.content = content;
    this.postButton = postButton;
    this.title = title;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks here on null, and id still names that lookup. So a missing title is
    // reported even though content and post_button were found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.post_button;
      TextView postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_button;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new FragmentCaseBottomsheetBinding((ConstraintLayout) rootView, content, postButton,
          title, uploadButton);
    }
    // Resolves the int id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
