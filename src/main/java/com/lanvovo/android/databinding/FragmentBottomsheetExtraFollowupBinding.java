/*
 * Binds the extra follow-up bottom sheet layout: a done text view, an exit image and a feedback
 * EditText under a ConstraintLayout root. inflate creates the views, and bind looks up the three
 * children in order. bind throws with the name of the first child that is missing.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentBottomsheetExtraFollowupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final EditText feedbackEdittext;

  public FragmentBottomsheetExtraFollowupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView done, @NonNull ImageView exitButton,
      @NonNull EditText feedbackEdittext) {
    this.rootView = rootView;
    this.done = done;
    this.exitButton = exitButton;
    this.feedbackEdittext = feedbackEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetExtraFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout parameters. addView follows
    // when attachToParent is true, and then bind resolves the children.
    View root = inflater.inflate(R.layout.fragment_bottomsheet_extra_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetExtraFollowupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null lookup skips the constructor. id then names the view that failed, for
    // example feedback_edittext if done and exit_button were found.
    missingId: {
      id = R.id.done;
      AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.feedback_edittext;
      EditText feedbackEdittext = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdittext == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even after all the children were found.
      return new FragmentBottomsheetExtraFollowupBinding((ConstraintLayout) rootView, done,
          exitButton, feedbackEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
