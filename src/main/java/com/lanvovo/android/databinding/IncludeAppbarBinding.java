/*
 * Wraps an included layout whose root is itself the app bar, so bind performs no child lookups.
 */
package com.lanvovo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class IncludeAppbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  public IncludeAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppbarBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView. A root that is
    // not an AppBarLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppBarLayout appbar = (AppBarLayout) rootView;

    return new IncludeAppbarBinding((AppBarLayout) rootView, appbar);
  }
}
