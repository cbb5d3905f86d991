/*
 * Gives typed access to the views of a survey bottom-sheet layout rooted in a ConstraintLayout.
 * inflate builds the layout from resources and passes the result to bind, which finds each
 * required child by id, binds the included loading layout, and builds the binding. Any view
 * missing from the tree ends in an exception instead of a partial object. All fields are final, so
 * the binding stays tied to the one tree it was made from.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentSurveyBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmitContainer;

  @NonNull
  public final AppCompatTextView btnSubmitSurvey;

  @NonNull
  public final View dash;

  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout surveyBottomSheet;

  @NonNull
  public final LinearLayout surveyContent;

  @NonNull
  public final TextView tvSurveyQuestion;

  @NonNull
  public final TextView tvSurveySubtitle;

  public FragmentSurveyBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnSubmitContainer, @NonNull AppCompatTextView btnSubmitSurvey,
      @NonNull View dash, @NonNull IncludeGenericLoadingBinding loadingView,
      @NonNull FrameLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout surveyBottomSheet, @NonNull LinearLayout surveyContent,
      @NonNull TextView tvSurveyQuestion, @NonNull TextView tvSurveySubtitle) {
    this.rootView = rootView;
    this.btnSubmitContainer = btnSubmitContainer;
    this.btnSubmitSurvey = btnSubmitSurvey;
    this.dash = dash;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.surveyBottomSheet = surveyBottomSheet;
    this.surveyContent = surveyContent;
    this.tvSurveyQuestion = tvSurveyQuestion;
    this.tvSurveySubtitle = tvSurveySubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left false and done by hand below so that it follows attachToParent.
    View root = inflater.inflate(R.layout.fragment_survey_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh tree here means a layout missing a required id fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block while id still holds the id just tried;
    // since btn_submit_container is tried first, a layout lacking it and later views reports
    // btn_submit_container.
    missingId: {
      id = R.id.btn_submit_container;
      RelativeLayout btnSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitContainer == null) {
        break missingId;
      }
      id = R.id.btn_submit_survey;
      AppCompatTextView btnSubmitSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSurvey == null) {
        break missingId;
      }
      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included loading layout is bound as soon as it is found, so its own missing views are
      // reported before main_content and the rest are looked up.
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);
      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // surveyBottomSheet is the root itself, which a child search would not find, so it is cast
      // instead; a different root type throws ClassCastException.
      ConstraintLayout surveyBottomSheet = (ConstraintLayout) rootView;
      id = R.id.survey_content;
      LinearLayout surveyContent = ViewBindings.findChildViewById(rootView, id);
      if (surveyContent == null) {
        break missingId;
      }
      id = R.id.tv_survey_question;
      TextView tvSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyQuestion == null) {
        break missingId;
      }
      id = R.id.tv_survey_subtitle;
      TextView tvSurveySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveySubtitle == null) {
        break missingId;
      }
      return new FragmentSurveyBottomSheetBinding((ConstraintLayout) rootView,
          btnSubmitContainer, btnSubmitSurvey, dash, binding_loadingView, mainContent, recyclerView,
          surveyBottomSheet, surveyContent, tvSurveyQuestion, tvSurveySubtitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
