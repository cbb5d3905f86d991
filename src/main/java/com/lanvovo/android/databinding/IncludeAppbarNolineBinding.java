/*
 * Wraps an included layout whose root is itself the AppBarLayout, so bind needs no child lookups
 * and both fields refer to that same view.
 */
package com.lanvovo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class IncludeAppbarNolineBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  public IncludeAppbarNolineBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppbarNolineBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppBarLayout appbar = (AppBarLayout) rootView;

    return new IncludeAppbarNolineBinding((AppBarLayout) rootView, appbar);
  }
}
