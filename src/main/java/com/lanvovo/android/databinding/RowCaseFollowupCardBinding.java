/*
 * Binds the row_case_followup_card layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up six child views by id and hands them, with the root cast to
 * FrameLayout, to the constructor. The instance holds only final references, so it reflects one
 * inflated tree, and binding another view means calling bind again. A missing child stops bind
 * with a NullPointerException that names that id.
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

/**
 * Holds the root and six children of one card row. Every field is non-null once the object is
 * built through bind.
 */
public final class RowCaseFollowupCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bgCaseCard;

  @NonNull
  public final TextView btnGiveFeedback;

  @NonNull
  public final ImageView iconDiscussion;

  @NonNull
  public final ConstraintLayout sectionHeader;

  @NonNull
  public final TextView tvCaseFeedbackDesc;

  @NonNull
  public final TextView tvEmptyStateTitle;

  /**
   * Stores the views as given, without checks. bind is the path that confirms each view exists
   * before it calls here.
   */
  public RowCaseFollowupCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgCaseCard,
      @NonNull TextView btnGiveFeedback, @NonNull ImageView iconDiscussion,
      @NonNull ConstraintLayout sectionHeader, @NonNull TextView tvCaseFeedbackDesc,
      @NonNull TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.bgCaseCard = bgCaseCard;
    this.btnGiveFeedback = btnGiveFeedback;
    this.iconDiscussion = iconDiscussion;
    this.sectionHeader = sectionHeader;
    this.tvCaseFeedbackDesc = tvCaseFeedbackDesc;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseFollowupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent's type. Attaching
    // stays false here so that attachToParent alone decides it.
    View root = inflater.inflate(R.layout.row_case_followup_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root that may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static RowCaseFollowupCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    // Lookups run in field order, and the first null decides which id is reported. For example, if
    // both btn_give_feedback and icon_discussion are absent, the message names btn_give_feedback.
    missingId: {
      id = R.id.bg_case_card;
      ImageView bgCaseCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCaseCard == null) {
        break missingId;
      }

      id = R.id.btn_give_feedback;
      TextView btnGiveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveFeedback == null) {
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

      id = R.id.tv_case_feedback_desc;
      TextView tvCaseFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_title;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast needs the layout root to be a
      // FrameLayout, or a ClassCastException follows.
      return new RowCaseFollowupCardBinding((FrameLayout) rootView, bgCaseCard, btnGiveFeedback,
          iconDiscussion, sectionHeader, tvCaseFeedbackDesc, tvEmptyStateTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
