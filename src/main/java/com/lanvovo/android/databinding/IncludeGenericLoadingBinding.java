/*
 * Wraps a loading layout whose only bound view is its LinearLayout root, stored both as rootView
 * and as genericLoading.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeGenericLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout genericLoading;

  public IncludeGenericLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout genericLoading) {
    this.rootView = rootView;
    this.genericLoading = genericLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGenericLoadingBinding bind(@NonNull View rootView) {
    // No child lookup exists here that would fail on a missing root, so null is rejected
    // explicitly with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    LinearLayout genericLoading = (LinearLayout) rootView;

    return new IncludeGenericLoadingBinding((LinearLayout) rootView, genericLoading);
  }
}
