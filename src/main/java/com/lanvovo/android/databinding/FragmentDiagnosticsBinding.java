/*
 * Binds the fragment_diagnostics layout: a FrameLayout root holding an empty-state block with its
 * text and a BetterRecyclerView list. inflate builds the tree and passes the root to bind, which
 * requires all three children before building the binding.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.BetterRecyclerView;

public final class FragmentDiagnosticsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as BetterRecyclerView, so the layout must declare that class under recycler_view for
   * bind to succeed.
   */
  @NonNull
  public final BetterRecyclerView recyclerView;

  public FragmentDiagnosticsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView emptyText, @NonNull BetterRecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diagnostics, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the view under this id is some other class, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDiagnosticsBinding((FrameLayout) rootView, empty, emptyText, recyclerView);
    }
    // For example, a layout with both empty views but no recycler_view yields a message ending in
    // "id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
