/*
 * Gives typed access to the row_case_feedback_card layout, whose root is a FrameLayout holding two
 * text buttons, a headline, a title, a discussion icon and a ConstraintLayout section header. Rows
 * come either from inflate, which builds the view and calls bind, or from bind on an existing
 * view. bind resolves six ids in order and throws a NullPointerException naming the first missing
 * one; otherwise it returns a binding with all six children set.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowCaseFeedbackCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as TextView, so whatever view sits under button_1 must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView feedbackHeadline;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final ImageView iconDiscussion;

  @NonNull
  public final ConstraintLayout sectionHeader;

  public RowCaseFeedbackCardBinding(@NonNull FrameLayout rootView, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView feedbackHeadline,
      @NonNull TextView feedbackTitle, @NonNull ImageView iconDiscussion,
      @NonNull ConstraintLayout sectionHeader) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.feedbackHeadline = feedbackHeadline;
    this.feedbackTitle = feedbackTitle;
    this.iconDiscussion = iconDiscussion;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseFeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to, so the FrameLayout root itself
    // reaches bind.
    View root = inflater.inflate(R.layout.row_case_feedback_card, parent, false);
    // parent must be non-null when attachToParent is true, since the row is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseFeedbackCardBinding bind(@NonNull View rootView) {
    int id;
    // If, say, button_1 and button_2 are found but feedback_headline is not, the third check
    // breaks out, the message names feedback_headline, and the three later lookups are skipped.
    missingId: {
      id = R.id.button_1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.feedback_headline;
      TextView feedbackHeadline = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeadline == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.icon_discussion;
      ImageView iconDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (iconDiscussion == null) {
        break missingId;
      }

      id = R.id.section_header;
      ConstraintLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new RowCaseFeedbackCardBinding((FrameLayout) rootView, button1, button2,
          feedbackHeadline, feedbackTitle, iconDiscussion, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
