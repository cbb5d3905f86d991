/*
 * Binds the my-profile layout: a CoordinatorLayout root with an app bar, a toolbar title, a
 * settings icon, accept and reject buttons in a shared row, a ComposeView for content, an empty
 * state with text, and an included generic loading layout. inflate creates the tree and calls
 * bind. bind looks up the ten children under the root in a fixed order and wraps the included
 * loading view in its own nested binding. The first absent id ends the process with a
 * NullPointerException that names it.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

/**
 * A view binding for a {@link androidx.coordinatorlayout.widget.CoordinatorLayout} view.
 *
 * <p>Generated from the {@code fragment_my_profile_view.xml} resource file.
 */
public final class FragmentMyProfileViewBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView acceptButton;

  /**
   * The row that holds the accept and reject buttons; each button is still found separately from
   * the root by its own id.
   */
  @NonNull
  public final LinearLayout acceptRejectButtons;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Found and held like any other child; this class sets no content on it.
   */
  @NonNull
  public final ComposeView contentComposeView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  /**
   * A nested binding object for the included loading layout, not a View; the view found under
   * included_generic_loading is its root.
   */
  @NonNull
  public final IncludeGenericLoadingBinding includedGenericLoading;

  @NonNull
  public final TextView rejectButton;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters are positional, and same-typed neighbours such as acceptButton, emptyText,
   * rejectButton and toolbarTitle, or acceptRejectButtons and empty, compile in either order. The
   * argument order in bind must therefore match this list exactly.
   */
  public FragmentMyProfileViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView acceptButton, @NonNull LinearLayout acceptRejectButtons,
      @NonNull AppBarLayout appbar, @NonNull ComposeView contentComposeView,
      @NonNull LinearLayout empty, @NonNull TextView emptyText,
      @NonNull IncludeGenericLoadingBinding includedGenericLoading,
      @NonNull TextView rejectButton, @NonNull ImageView settings,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptRejectButtons = acceptRejectButtons;
    this.appbar = appbar;
    this.contentComposeView = contentComposeView;
    this.empty = empty;
    this.emptyText = emptyText;
    this.includedGenericLoading = includedGenericLoading;
    this.rejectButton = rejectButton;
    this.settings = settings;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it. The
   * inflater is always told not to attach, so parent only supplies layout params, and the root is
   * added once here before bind.
   */
  @NonNull
  public static FragmentMyProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ten lookups run in declaration order, from accept_button to toolbar_title. Each null breaks
    // out with id set to the failed entry, so if appbar and settings are both absent, appbar is
    // reported since it is checked third.
    missingId: {
      id = R.id.accept_button;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_reject_buttons;
      LinearLayout acceptRejectButtons = ViewBindings.findChildViewById(rootView, id);
      if (acceptRejectButtons == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_compose_view;
      ComposeView contentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (contentComposeView == null) {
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

      id = R.id.included_generic_loading;
      // Taken as a plain View because it only serves as the root passed to the nested binding's
      // bind.
      View includedGenericLoading = ViewBindings.findChildViewById(rootView, id);
      if (includedGenericLoading == null) {
        break missingId;
      }
      // Bound immediately, before reject_button is checked, so the loading layout's own children
      // are resolved inside this included view.
      IncludeGenericLoadingBinding binding_includedGenericLoading = IncludeGenericLoadingBinding.bind(includedGenericLoading);

      id = R.id.reject_button;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups and the nested bind have succeeded; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentMyProfileViewBinding((CoordinatorLayout) rootView, acceptButton,
          acceptRejectButtons, appbar, contentComposeView, empty, emptyText,
          binding_includedGenericLoading, rejectButton, settings, toolbarTitle);
    }
    // Builds the message from the resource name of the id held at the break, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
