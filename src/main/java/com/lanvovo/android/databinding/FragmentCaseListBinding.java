/*
 * Holds typed references to the views of the fragment_case_list layout. inflate always inflates
 * without attaching, adds the root to the parent only when asked, and then hands it to bind. bind
 * looks up every required child by id, wraps each included layout in its own binding, and builds
 * the instance. If any id is missing it throws a NullPointerException naming that id's resource.
 * The root must be a CoordinatorLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

/**
 * All fields are final and set once by the constructor.
 */
public final class FragmentCaseListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView casesRecyclerView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final IncludeEmptyFilterBinding includeEmptyFilter;

  @NonNull
  public final IncludeGenericErrorBinding includeGenericError;

  @NonNull
  public final EditText searchEditField;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final IncludeTitleBarBinding titleBarNofilter;

  @NonNull
  public final IncludeEmptyStateBinding viewEmptyState;

  @NonNull
  public final IncludeSearchEmptyStateBinding viewSearchEmptyState;

  /**
   * The constructor checks nothing; validation happens only in bind.
   */
  public FragmentCaseListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull RecyclerView casesRecyclerView, @NonNull RecyclerView filterRecyclerView, @NonNull IncludeEmptyFilterBinding includeEmptyFilter, @NonNull IncludeGenericErrorBinding includeGenericError, @NonNull EditText searchEditField, @NonNull SwipeRefreshLayout swiperefresh, @NonNull IncludeTitleBarBinding titleBarNofilter, @NonNull IncludeEmptyStateBinding viewEmptyState, @NonNull IncludeSearchEmptyStateBinding viewSearchEmptyState) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.casesRecyclerView = casesRecyclerView;
    this.filterRecyclerView = filterRecyclerView;
    this.includeEmptyFilter = includeEmptyFilter;
    this.includeGenericError = includeGenericError;
    this.searchEditField = searchEditField;
    this.swiperefresh = swiperefresh;
    this.titleBarNofilter = titleBarNofilter;
    this.viewEmptyState = viewEmptyState;
    this.viewSearchEmptyState = viewSearchEmptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout type instead of a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, with attach set to false. This makes
    // inflate return the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_case_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseListBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the error after the block can name the view that was
    // missing.
    int id;
    // A break jumps past the return to the error path; success leaves through the return inside
    // the block.
    missingId: {
      id = R.id.appbar;
      // The lookup searches the root's children for this id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cases_recycler_view;
      RecyclerView casesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (casesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.include_empty_filter;
      View includeEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyFilter == null) {
        break missingId;
      }
      // Included layouts are bound to their own binding classes, which look up their own views.
      IncludeEmptyFilterBinding binding_includeEmptyFilter = IncludeEmptyFilterBinding.bind(includeEmptyFilter);

      id = R.id.include_generic_error;
      View includeGenericError = ViewBindings.findChildViewById(rootView, id);
      if (includeGenericError == null) {
        break missingId;
      }
      IncludeGenericErrorBinding binding_includeGenericError = IncludeGenericErrorBinding.bind(includeGenericError);

      id = R.id.search_edit_field;
      EditText searchEditField = ViewBindings.findChildViewById(rootView, id);
      if (searchEditField == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title_bar_nofilter;
      View titleBarNofilter = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNofilter == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBarNofilter = IncludeTitleBarBinding.bind(titleBarNofilter);

      id = R.id.view_empty_state;
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      IncludeEmptyStateBinding binding_viewEmptyState = IncludeEmptyStateBinding.bind(viewEmptyState);

      id = R.id.view_search_empty_state;
      View viewSearchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEmptyState == null) {
        break missingId;
      }
      IncludeSearchEmptyStateBinding binding_viewSearchEmptyState = IncludeSearchEmptyStateBinding.bind(viewSearchEmptyState);

      // A root that is not a CoordinatorLayout throws a ClassCastException here.
      return new FragmentCaseListBinding((CoordinatorLayout) rootView, appbar, casesRecyclerView, filterRecyclerView, binding_includeEmptyFilter, binding_includeGenericError, searchEditField, swiperefresh, binding_titleBarNofilter, binding_viewEmptyState, binding_viewSearchEmptyState);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
