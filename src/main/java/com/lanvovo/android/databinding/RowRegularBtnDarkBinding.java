/*
 * Binds a view whose root is itself an AppCompatTextView, so rootView and btn are the same object
 * and no child lookup runs. Only bind is offered, taking a view already inflated.
 */
package com.lanvovo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RowRegularBtnDarkBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView btn;

  public RowRegularBtnDarkBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRegularBtnDarkBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only missing-view error; a non-null
    // view of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView btn = (AppCompatTextView) rootView;

    return new RowRegularBtnDarkBinding((AppCompatTextView) rootView, btn);
  }
}
