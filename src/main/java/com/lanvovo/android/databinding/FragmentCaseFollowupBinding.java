/*
 * Gives typed, final access to the views of the case follow-up feedback layout, whose root is a
 * ConstraintLayout. No inflate method exists here, so the caller must inflate the layout itself
 * and pass the root to bind. bind resolves nineteen child views by id in a fixed order and reuses
 * the root as the bottom-sheet container. It then hands all of them to the constructor. The first
 * id that cannot be found ends binding with an exception naming it.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.lanvovo.android.R;

/**
 * Every field is final and set once by the constructor, so the references always describe the tree
 * passed to bind.
 */
public final class FragmentCaseFollowupBinding implements ViewBinding {
  /**
   * Same object as caseFeedbackBottomSheet, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blurredView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final RelativeLayout btnSubmitContainer;

  @NonNull
  public final AppCompatTextView btnSubmitFeedback;

  /**
   * Not found by id: bind assigns the root itself here, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout caseFeedbackBottomSheet;

  @NonNull
  public final TextView caseFeedbackDesc;

  @NonNull
  public final TextView caseFeedbackTitle;

  @NonNull
  public final View dash;

  @NonNull
  public final LinearLayout fullFeedbackForm;

  @NonNull
  public final TextView leaveMoreFeedback;

  @NonNull
  public final ChipGroup listAnswers;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final FrameLayout optionReferredPatient;

  @NonNull
  public final FrameLayout optionTreatedInOffice;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RelativeLayout partialFeedbackForm;

  @NonNull
  public final FrameLayout sceneRoot;

  @NonNull
  public final TextView tvOptionReferredPatient;

  @NonNull
  public final TextView tvOptionTreatedInOffice;

  @NonNull
  public final TextView tvSecondaryQuestion;

  public FragmentCaseFollowupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurredView, @NonNull AppCompatTextView btnCancel,
      @NonNull RelativeLayout btnSubmitContainer, @NonNull AppCompatTextView btnSubmitFeedback,
      @NonNull ConstraintLayout caseFeedbackBottomSheet, @NonNull TextView caseFeedbackDesc,
      @NonNull TextView caseFeedbackTitle, @NonNull View dash, @NonNull LinearLayout fullFeedbackForm,
      @NonNull TextView leaveMoreFeedback, @NonNull ChipGroup listAnswers,
      @NonNull NestedScrollView mainContent, @NonNull FrameLayout optionReferredPatient,
      @NonNull FrameLayout optionTreatedInOffice, @NonNull LinearLayout optionsContainer,
      @NonNull RelativeLayout partialFeedbackForm, @NonNull FrameLayout sceneRoot,
      @NonNull TextView tvOptionReferredPatient, @NonNull TextView tvOptionTreatedInOffice,
      @NonNull TextView tvSecondaryQuestion) {
    this.rootView = rootView;
    this.blurredView = blurredView;
    this.btnCancel = btnCancel;
    this.btnSubmitContainer = btnSubmitContainer;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.caseFeedbackBottomSheet = caseFeedbackBottomSheet;
    this.caseFeedbackDesc = caseFeedbackDesc;
    this.caseFeedbackTitle = caseFeedbackTitle;
    this.dash = dash;
    this.fullFeedbackForm = fullFeedbackForm;
    this.leaveMoreFeedback = leaveMoreFeedback;
    this.listAnswers = listAnswers;
    this.mainContent = mainContent;
    this.optionReferredPatient = optionReferredPatient;
    this.optionTreatedInOffice = optionTreatedInOffice;
    this.optionsContainer = optionsContainer;
    this.partialFeedbackForm = partialFeedbackForm;
    this.sceneRoot = sceneRoot;
    this.tvOptionReferredPatient = tvOptionReferredPatient;
    this.tvOptionTreatedInOffice = tvOptionTreatedInOffice;
    this.tvSecondaryQuestion = tvSecondaryQuestion;
  }

  /**
   * Returns the concrete ConstraintLayout type, so callers need no cast to use layout-specific
   * methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies an already inflated root, and nothing is attached or inflated here.
   * findChildViewById is generic, so a view under a matching id but of another class fails with
   * ClassCastException at its assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentCaseFollowupBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still set.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was
      // searched for; e.g. if dash is absent, id equals R.id.dash when control reaches the throw.
      id = R.id.blurred_view;
      View blurredView = ViewBindings.findChildViewById(rootView, id);
      if (blurredView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit_container;
      RelativeLayout btnSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitContainer == null) {
        break missingId;
      }

      id = R.id.btn_submit_feedback;
      AppCompatTextView btnSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point. That happens before the later ids are searched, even if
      // one of them is missing.
      ConstraintLayout caseFeedbackBottomSheet = (ConstraintLayout) rootView;

      id = R.id.case_feedback_desc;
      TextView caseFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (caseFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.case_feedback_title;
      TextView caseFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.full_feedback_form;
      LinearLayout fullFeedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (fullFeedbackForm == null) {
        break missingId;
      }

      id = R.id.leave_more_feedback;
      TextView leaveMoreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (leaveMoreFeedback == null) {
        break missingId;
      }

      id = R.id.list_answers;
      ChipGroup listAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listAnswers == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.option_referred_patient;
      FrameLayout optionReferredPatient = ViewBindings.findChildViewById(rootView, id);
      if (optionReferredPatient == null) {
        break missingId;
      }

      id = R.id.option_treated_in_office;
      FrameLayout optionTreatedInOffice = ViewBindings.findChildViewById(rootView, id);
      if (optionTreatedInOffice == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The full and partial feedback forms are separate required views, so a layout must contain
      // both for bind to succeed.
      id = R.id.partial_feedback_form;
      RelativeLayout partialFeedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (partialFeedbackForm == null) {
        break missingId;
      }

      id = R.id.scene_root;
      FrameLayout sceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      id = R.id.tv_option_referred_patient;
      TextView tvOptionReferredPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionReferredPatient == null) {
        break missingId;
      }

      id = R.id.tv_option_treated_in_office;
      TextView tvOptionTreatedInOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTreatedInOffice == null) {
        break missingId;
      }

      id = R.id.tv_secondary_question;
      TextView tvSecondaryQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryQuestion == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast again here and passed in
      // both the rootView and caseFeedbackBottomSheet slots.
      return new FragmentCaseFollowupBinding((ConstraintLayout) rootView, blurredView, btnCancel,
          btnSubmitContainer, btnSubmitFeedback, caseFeedbackBottomSheet, caseFeedbackDesc,
          caseFeedbackTitle, dash, fullFeedbackForm, leaveMoreFeedback, listAnswers, mainContent,
          optionReferredPatient, optionTreatedInOffice, optionsContainer, partialFeedbackForm,
          sceneRoot, tvOptionReferredPatient, tvOptionTreatedInOffice, tvSecondaryQuestion);
    }
    // Resolves the id to a name such as package:id/scene_root for the message; an id with no
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly, not from a null dereference, so the message names the first missing view
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
