/*
 * Binds row_question_open, a ConstraintLayout root holding a TextInputEditText at the textView id.
 * inflate creates the tree and delegates to bind, which finds that one child and builds the
 * binding or throws a NullPointerException naming the id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lanvovo.android.R;

public final class RowQuestionOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextInputEditText, an editable Material text field rather than a plain TextView.
   */
  @NonNull
  public final TextInputEditText textView;

  public RowQuestionOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row's root because attachToRoot is false; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_question_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionOpenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.textView;
      TextInputEditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after textView was found; a root of another type fails this cast with
      // ClassCastException.
      return new RowQuestionOpenBinding((ConstraintLayout) rootView, textView);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
