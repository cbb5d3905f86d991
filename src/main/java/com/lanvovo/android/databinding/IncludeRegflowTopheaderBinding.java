/*
 * Holds typed references to a header layout whose FrameLayout root contains a toolbar. The static
 * bind method looks the toolbar up under a given root view, reuses the root itself as the header
 * frame, and either returns a binding or throws an exception naming the missing ID.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvovo.android.R;

public final class IncludeRegflowTopheaderBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This view.
   */
  @NonNull
  public final FrameLayout topHeader;

  public IncludeRegflowTopheaderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout topHeader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRegflowTopheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The header frame is the root view itself, so it is cast rather than searched for; a root
      // of any other type throws ClassCastException here.
      FrameLayout topHeader = (FrameLayout) rootView;

      return new IncludeRegflowTopheaderBinding((FrameLayout) rootView, toolbar, topHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
