/*
 * Binds the spaces screen, whose root is a CoordinatorLayout holding an app bar, a header, a
 * RecyclerView, a toolbar title and two included layouts for error and loading states. inflate
 * creates the tree and calls bind, which looks up each id in order. bind wraps the two included
 * roots in their own binding classes and throws a NullPointerException naming the first missing
 * id. The fields keep the nested bindings, the RecyclerView and the toolbar title.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

public final class FragmentSpacesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a raw view, so the error layout's own children are reached
   * through it.
   */
  @NonNull
  public final IncludeGenericErrorBinding includeError;

  @NonNull
  public final IncludeGenericLoadingBinding includeLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentSpacesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout rootView_, @NonNull TextView headerTitle,
      @NonNull IncludeGenericErrorBinding includeError,
      @NonNull IncludeGenericLoadingBinding includeLoading, @NonNull RecyclerView recyclerView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.includeError = includeError;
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
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpacesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The coordinator layout is the root itself, so it is cast rather than searched for and
      // cannot be missing. A root of another type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rootView;
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // The include tag's id finds the included layout's root. That view is then handed to
      // IncludeGenericErrorBinding.bind, which builds the nested binding stored in includeError.
      id = R.id.include_error;
      View includeError = rootView.findViewById(id);
      if (includeError == null) {
        break missingId;
      }
      IncludeGenericErrorBinding binding_includeError = IncludeGenericErrorBinding.bind(includeError);

      // The loading layout follows the same pattern; the lookup happens before wrapping, so a
      // missing include is reported with its own id.
      id = R.id.include_loading;
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_includeLoading = IncludeGenericLoadingBinding.bind(includeLoading);

      id = com.brisatra.nfc.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentSpacesBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          rootView_, headerTitle, binding_includeError, binding_includeLoading, recyclerView,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
