/*
 * Wraps the fragment_contact_search layout so callers reach its app bar, collapsing toolbar, list,
 * search field and included loading view through typed final fields instead of repeated id
 * lookups. Both inflate overloads build the view tree and end in bind, and bind can also be called
 * on a root inflated elsewhere. bind checks every required child and only then calls the
 * constructor. The root view also serves as the coordinator layout, so two fields point to the
 * same view.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvovo.android.R;

public final class FragmentContactSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the same object as rootView, because bind casts the root to fill both fields instead of
   * looking up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding for the included loading layout, not a plain view; reach the views inside
   * that include through its own fields.
   */
  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditField;

  public FragmentContactSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull IncludeGenericLoadingBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditField) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.searchEditField = searchEditField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the parent's
    // type, and the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_contact_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout fails
      // here with ClassCastException before the remaining children are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_field;
      EditText searchEditField = ViewBindings.findChildViewById(rootView, id);
      if (searchEditField == null) {
        break missingId;
      }

      return new FragmentContactSearchBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, coordinatorLayout, binding_loadingView, recyclerView, searchEditField);
    }
    // Reached only through a break, so id holds the first required view found missing; for
    // example, a layout that has the app bar, toolbar and loading view but lacks the list yields a
    // message ending in "id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
