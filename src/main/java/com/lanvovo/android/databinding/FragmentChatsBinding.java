/*
 * Binds the fragment_chats layout: an app bar with a search field, a title and an action icon, an
 * empty-state block with its text, a loading frame and the list. Unlike the cases and topic
 * bindings, it has no included layouts, so every field is a plain view found directly. bind checks
 * the eight ids from appbar to toolbar_title in order and throws on the first one missing; inflate
 * creates the tree and delegates to bind.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  /**
   * Here genericLoading is a plain FrameLayout, not an include binding as on the cases screen.
   */
  @NonNull
  public final FrameLayout genericLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditField;

  @NonNull
  public final ImageView toolbarAction;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentChatsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull LinearLayout empty, @NonNull TextView emptyText, @NonNull FrameLayout genericLoading, @NonNull RecyclerView recyclerView, @NonNull EditText searchEditField, @NonNull ImageView toolbarAction, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.empty = empty;
    this.emptyText = emptyText;
    this.genericLoading = genericLoading;
    this.recyclerView = recyclerView;
    this.searchEditField = searchEditField;
    this.toolbarAction = toolbarAction;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so addView below is the only step that attaches the root; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView and skips rootView itself. If only toolbar_title
    // is missing, the seven earlier lookups succeed and are discarded when the break leaves id set
    // to R.id.toolbar_title.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.generic_loading;
      FrameLayout genericLoading = ViewBindings.findChildViewById(rootView, id);
      if (genericLoading == null) {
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

      id = R.id.toolbar_action;
      ImageView toolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAction == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // emptyText and toolbarTitle are both TextView, so swapping them here would still compile;
      // the argument order must follow the constructor's parameters.
      return new FragmentChatsBinding((CoordinatorLayout) rootView, appbar, empty, emptyText, genericLoading, recyclerView, searchEditField, toolbarAction, toolbarTitle);
    }
    // The message ends with the full resource name, for example
    // com.lanvovo.android:id/search_edit_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
