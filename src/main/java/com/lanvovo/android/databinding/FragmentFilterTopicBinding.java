/*
 * Binds the topic filter layout: a ConstraintLayout holding a clear-selection button, a
 * RecyclerView list, and an empty-state container with its text. inflate creates the view tree
 * from R.layout.fragment_filter_topic and hands it to bind. bind resolves the four children by id
 * under the root and fails fast, naming the first one it cannot find. Callers then reach the views
 * through the final fields and getRoot.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

/**
 * A view binding for a {@link androidx.constraintlayout.widget.ConstraintLayout} view.
 *
 * <p>Generated from the {@code fragment_filter_topic.xml} resource file.
 */
public final class FragmentFilterTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonClearSelection;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns references only, with no lookups or null checks, so an instance built outside bind
   * carries whatever the caller passes.
   */
  public FragmentFilterTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonClearSelection, @NonNull LinearLayout empty,
      @NonNull TextView emptyText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonClearSelection = buttonClearSelection;
    this.empty = empty;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it. parent
   * is still handed to the inflater with attach set to false, so the new root takes its layout
   * params from parent. Attachment then happens here, once, before bind runs.
   */
  @NonNull
  public static FragmentFilterTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run button_clear_selection, empty, empty_text, recycler_view. The first null breaks
    // out with id set to that view, so when empty and recycler_view are both gone, only empty is
    // named.
    missingId: {
      id = R.id.button_clear_selection;
      TextView buttonClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSelection == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFilterTopicBinding((ConstraintLayout) rootView, buttonClearSelection,
          empty, emptyText, recyclerView);
    }
    // Turns the int id into its resource name so the exception message is readable; this runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
