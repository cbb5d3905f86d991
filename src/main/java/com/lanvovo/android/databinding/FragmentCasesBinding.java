/*
 * Binds the fragment_cases layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up every required child by id and hands them to the constructor, which
 * only stores them. The empty-state and loading children are included layouts, so each is wrapped
 * in its own binding first. If an id is absent, bind throws a NullPointerException naming that
 * resource, so a layout edit that drops or renames one of these ids fails as soon as the view is
 * bound.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentCasesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final IncludeEmptyStateBinding includeEmptyState;

  @NonNull
  public final IncludeGenericLoadingBinding includeLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentCasesBinding(@NonNull CoordinatorLayout rootView, @NonNull IncludeEmptyStateBinding includeEmptyState, @NonNull IncludeGenericLoadingBinding includeLoading, @NonNull RecyclerView recyclerView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.includeEmptyState = includeEmptyState;
    this.includeLoading = includeLoading;
    this.recyclerView = recyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // addView below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that
    // failed; only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.include_empty_state;
      View includeEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyState == null) {
        break missingId;
      }
      // The include's own bind checks that layout's children and can throw in the same way.
      IncludeEmptyStateBinding binding_includeEmptyState = IncludeEmptyStateBinding.bind(includeEmptyState);

      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_includeLoading = IncludeGenericLoadingBinding.bind(includeLoading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be the CoordinatorLayout at the top of this layout, or this cast throws
      // ClassCastException.
      return new FragmentCasesBinding((CoordinatorLayout) rootView, binding_includeEmptyState, binding_includeLoading, recyclerView, toolbarTitle);
    }
    // getResourceName gives the package-qualified name, such as
    // com.lanvovo.android:id/recycler_view when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
