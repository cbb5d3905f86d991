/*
 * Binds the fragment_choose_topic layout, rooted in a ConstraintLayout, to a block view, a
 * clear-selection text button, the topic list and two included layouts, one for loading and one
 * for the title bar. bind validates the five ids in order and wraps each include in its own
 * binding, whose bind can also throw for that include's children. A missing id aborts with a
 * NullPointerException that names it; inflate only creates the tree and then calls bind.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentChooseTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * blockView is typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View blockView;

  @NonNull
  public final TextView buttonClearSelection;

  @NonNull
  public final IncludeGenericLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeTitleBarBinding titleBarNofilter;

  public FragmentChooseTopicBinding(@NonNull ConstraintLayout rootView, @NonNull View blockView, @NonNull TextView buttonClearSelection, @NonNull IncludeGenericLoadingBinding loading, @NonNull RecyclerView recyclerView, @NonNull IncludeTitleBarBinding titleBarNofilter) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.buttonClearSelection = buttonClearSelection;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.titleBarNofilter = titleBarNofilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params; attaching goes through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.button_clear_selection;
      TextView buttonClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSelection == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include is found by the id on its include tag, then wrapped; the binding stores the
      // wrapper, not the raw view.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_loading = IncludeGenericLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_nofilter;
      View titleBarNofilter = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNofilter == null) {
        break missingId;
      }
      // title_bar_nofilter is mapped by IncludeTitleBarBinding, and any exception from that bind
      // leaves this method uncaught.
      IncludeTitleBarBinding binding_titleBarNofilter = IncludeTitleBarBinding.bind(titleBarNofilter);

      // This is reached only when all five lookups succeeded, and the cast requires a
      // ConstraintLayout root.
      return new FragmentChooseTopicBinding((ConstraintLayout) rootView, blockView, buttonClearSelection, binding_loading, recyclerView, binding_titleBarNofilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
