/*
 * Binds the fragment_contactspicker layout, giving callers typed access to its app bar, search
 * field, two separate lists, an empty-state block, a Compose host view and the included error and
 * loading layouts. inflate builds the tree from the layout and hands the root to bind, and bind
 * also works on a root inflated elsewhere. bind looks up each required child in a fixed order and
 * wraps the two included layouts in their own bindings. Only then does it construct the object.
 * Here the root is a FrameLayout, and the coordinator layout is a separate child found by its own
 * id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvovo.android.R;

public final class FragmentContactspickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A child of the root found under its own id, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  /**
   * includeError and includeLoading are nested bindings for included layouts; the views inside
   * those includes are reached through their fields.
   */
  @NonNull
  public final IncludeGenericErrorBinding includeError;

  @NonNull
  public final IncludeGenericLoadingBinding includeLoading;

  /**
   * Separate from recyclerView below; each has its own id, and bind fails if either is absent.
   */
  @NonNull
  public final RecyclerView pickedRecyclerView;

  /**
   * Hosts Compose content inside this view hierarchy; the binding only holds the view and sets no
   * content on it.
   */
  @NonNull
  public final ComposeView reachOutToTeamComposeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditField;

  public FragmentContactspickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout empty,
      @NonNull TextView emptyText, @NonNull IncludeGenericErrorBinding includeError,
      @NonNull IncludeGenericLoadingBinding includeLoading,
      @NonNull RecyclerView pickedRecyclerView, @NonNull ComposeView reachOutToTeamComposeView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditField) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyText = emptyText;
    this.includeError = includeError;
    this.includeLoading = includeLoading;
    this.pickedRecyclerView = pickedRecyclerView;
    this.reachOutToTeamComposeView = reachOutToTeamComposeView;
    this.recyclerView = recyclerView;
    this.searchEditField = searchEditField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactspickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contactspicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactspickerBinding bind(@NonNull View rootView) {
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

      id = R.id.coordinator_layout;
      // Looked up by id among the root's descendants, so the layout must declare a
      // CoordinatorLayout under coordinator_layout inside the FrameLayout root.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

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

      id = R.id.include_error;
      // The include's root is first found as a plain View, and the nested bind runs only after
      // this null check passes.
      View includeError = ViewBindings.findChildViewById(rootView, id);
      if (includeError == null) {
        break missingId;
      }
      IncludeGenericErrorBinding binding_includeError = IncludeGenericErrorBinding.bind(includeError);

      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_includeLoading = IncludeGenericLoadingBinding.bind(includeLoading);

      id = R.id.picked_recycler_view;
      RecyclerView pickedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickedRecyclerView == null) {
        break missingId;
      }

      id = R.id.reach_out_to_team_compose_view;
      ComposeView reachOutToTeamComposeView = ViewBindings.findChildViewById(rootView, id);
      if (reachOutToTeamComposeView == null) {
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

      // The FrameLayout cast runs only after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when no required child is missing.
      return new FragmentContactspickerBinding((FrameLayout) rootView, appbar, collapsingToolbar,
          coordinatorLayout, empty, emptyText, binding_includeError, binding_includeLoading,
          pickedRecyclerView, reachOutToTeamComposeView, recyclerView, searchEditField);
    }
    // Names the first missing id in lookup order; for example, if empty is present but empty_text
    // is absent, the message ends in "id/empty_text" and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
