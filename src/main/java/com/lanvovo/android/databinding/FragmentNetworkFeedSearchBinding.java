/*
 * Gives typed access to the views of the network feed search layout: a search field, a filter
 * list, a result list and empty-state views under a CoordinatorLayout root. inflate builds the
 * tree and passes it to bind, and bind can also take a tree that already exists. bind checks eight
 * ids in order, wraps the included search empty state in its own binding, and returns a complete
 * instance or throws naming the first absent id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvovo.android.R;

public final class FragmentNetworkFeedSearchBinding implements ViewBinding {
  /**
   * Top of the layout and the same object as coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the root by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditField;

  /**
   * Nested binding over the included view found under view_search_empty_state.
   */
  @NonNull
  public final IncludeSearchEmptyStateBinding viewSearchEmptyState;

  /**
   * Assigns the references unchecked; bind is the path that ensures each view was found first.
   */
  public FragmentNetworkFeedSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout empty,
      @NonNull TextView emptyText, @NonNull RecyclerView filterRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditField,
      @NonNull IncludeSearchEmptyStateBinding viewSearchEmptyState) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyText = emptyText;
    this.filterRecyclerView = filterRecyclerView;
    this.recyclerView = recyclerView;
    this.searchEditField = searchEditField;
    this.viewSearchEmptyState = viewSearchEmptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkFeedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching, so the root itself is
    // returned; addView attaches it afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_network_feed_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkFeedSearchBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only beneath the root and yields null on no match, which
      // triggers the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast with no lookup; a root of another type throws ClassCastException here
      // rather than the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.view_search_empty_state;
      View viewSearchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEmptyState == null) {
        break missingId;
      }
      // The nested bind runs only after every other lookup has passed, since this is the last id
      // checked.
      IncludeSearchEmptyStateBinding binding_viewSearchEmptyState = IncludeSearchEmptyStateBinding.bind(viewSearchEmptyState);

      // Reached only when all eight lookups succeed; rootView and coordinatorLayout are the same
      // root object.
      return new FragmentNetworkFeedSearchBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, coordinatorLayout, empty, emptyText, filterRecyclerView, recyclerView,
          searchEditField, binding_viewSearchEmptyState);
    }
    // For example, if search_edit_field is absent but every earlier id is found, id holds
    // R.id.search_edit_field, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
