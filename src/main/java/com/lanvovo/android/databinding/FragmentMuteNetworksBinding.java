/*
 * Binds the mute-networks layout, a LinearLayoutCompat root with an app bar, a topic RecyclerView
 * and two included layouts, an empty state and a title bar. Each included layout is exposed as its
 * own nested binding object, not as a plain View. inflate builds the tree and calls bind. bind
 * resolves the four ids under the root in order and, for each include, immediately binds the found
 * view with that include's binding class. Any absent id ends in a NullPointerException that names
 * it.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

/**
 * A view binding for a {@link androidx.appcompat.widget.LinearLayoutCompat} view.
 *
 * <p>Generated from the {@code fragment_mute_networks.xml} resource file.
 */
public final class FragmentMuteNetworksBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding for the included empty-state layout rather than a View; the view found under
   * empty_state is the root handed to its bind.
   */
  @NonNull
  public final IncludeEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView rvTopicList;

  /**
   * A nested binding for the included title bar, built from the view found under the toolbar id.
   */
  @NonNull
  public final IncludeTitleBarBinding toolbar;

  /**
   * Positional arguments; emptyState and toolbar take binding objects, so the caller must bind the
   * included views first, as bind does.
   */
  public FragmentMuteNetworksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appbar, @NonNull IncludeEmptyStateBinding emptyState,
      @NonNull RecyclerView rvTopicList, @NonNull IncludeTitleBarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyState = emptyState;
    this.rvTopicList = rvTopicList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it. The
   * inflater never attaches, so parent only supplies layout params until the root is added here,
   * just before bind.
   */
  @NonNull
  public static FragmentMuteNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mute_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMuteNetworksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run appbar, empty_state, rv_topic_list, toolbar. Each include is bound as soon as it
    // is found, so the empty-state binding is built before rv_topic_list is even checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Taken as a plain View because only the include's root is needed to hand to the nested
      // bind.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind receives the view found here, so the include's own children are resolved
      // within it rather than from the fragment root.
      IncludeEmptyStateBinding binding_emptyState = IncludeEmptyStateBinding.bind(emptyState);

      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the empty state: the view found under the toolbar id becomes the root of
      // the title-bar binding.
      IncludeTitleBarBinding binding_toolbar = IncludeTitleBarBinding.bind(toolbar);

      // Only reached after all four lookups and both nested binds succeed; the cast throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentMuteNetworksBinding((LinearLayoutCompat) rootView, appbar,
          binding_emptyState, rvTopicList, binding_toolbar);
    }
    // Names the id held at the break, for example package:id/rv_topic_list when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
