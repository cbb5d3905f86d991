/*
 * Wraps the row_survey_answer_option layout, whose root is itself the only bound view, a TextView,
 * so rootView and textView refer to the same object.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.android.R;

public final class RowSurveyAnswerOptionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public RowSurveyAnswerOptionBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_survey_answer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyAnswerOptionBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the cast throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new RowSurveyAnswerOptionBinding((TextView) rootView, textView);
  }
}
