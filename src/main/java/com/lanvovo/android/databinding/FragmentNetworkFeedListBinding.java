/*
 * Gives typed access to the views of the network feed list layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and hands it to bind, and bind can also be called
 * directly on an existing tree. bind resolves nine ids in a fixed order and wraps three included
 * layouts (empty state, loading, reload pill) in their own bindings. It returns a complete
 * instance or throws naming the first id that was absent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

public final class FragmentNetworkFeedListBinding implements ViewBinding {
  /**
   * Top view of the layout and the same object as coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Set by casting the root in bind, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  /**
   * Nested binding over the included empty-state view; loadingView and reloadPill are nested
   * bindings built the same way.
   */
  @NonNull
  public final IncludeEmptyStateBinding includeEmptyState;

  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReloadPillBinding reloadPill;

  /**
   * Unlike the network detail screen, the refresh layout here is a child found by id, not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was found.
   */
  public FragmentNetworkFeedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout empty, @NonNull TextView emptyText,
      @NonNull IncludeEmptyStateBinding includeEmptyState,
      @NonNull IncludeGenericLoadingBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull ReloadPillBinding reloadPill, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyText = emptyText;
    this.includeEmptyState = includeEmptyState;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.reloadPill = reloadPill;
    this.swiperefresh = swiperefresh;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root suitable layout parameters but
    // returns the root itself; addView then does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_network_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkFeedListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.appbar;
      // Returns null when no descendant of the root has this id; the value is cast to
      // AppBarLayout, so a view of another class fails with ClassCastException instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the appbar
      // lookup has already succeeded.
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

      id = R.id.include_empty_state;
      View includeEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyState == null) {
        break missingId;
      }
      // Each nested bind runs immediately after its view is found, so any exception from it comes
      // before the later lookups are tried.
      IncludeEmptyStateBinding binding_includeEmptyState = IncludeEmptyStateBinding.bind(includeEmptyState);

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

      id = R.id.reload_pill;
      View reloadPill = ViewBindings.findChildViewById(rootView, id);
      if (reloadPill == null) {
        break missingId;
      }
      ReloadPillBinding binding_reloadPill = ReloadPillBinding.bind(reloadPill);

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView and coordinatorLayout receive the
      // same root object.
      return new FragmentNetworkFeedListBinding((CoordinatorLayout) rootView, appbar,
          coordinatorLayout, empty, emptyText, binding_includeEmptyState, binding_loadingView,
          recyclerView, binding_reloadPill, swiperefresh, toolbarTitle);
    }
    // Resolves the id to its package:type/entry name. For example, with appbar, empty and
    // empty_text present but include_empty_state absent, id is R.id.include_empty_state at the
    // break, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
