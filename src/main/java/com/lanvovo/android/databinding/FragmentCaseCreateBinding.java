/*
 * Binds the case-creation layout to typed, final view references. inflate builds the tree from
 * R.layout.fragment_case_create and passes its root to bind. bind resolves fifteen required child
 * views by id in a fixed order, wraps the two included sub-layouts in their own binding objects,
 * and hands everything to the constructor. The first id that cannot be found stops binding with an
 * exception naming it, so bind never builds a binding that holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

public final class FragmentCaseCreateBinding implements ViewBinding {
  /**
   * Root of the tree this binding was built from; bind stores the exact view it was given, cast to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final ConstraintLayout bannerHolder;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final View blockView;

  @NonNull
  public final ImageView bulbIcon;

  @NonNull
  public final EditText caseDescription;

  @NonNull
  public final EditText caseTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView errorTextDescription;

  @NonNull
  public final TextView errorTextTitle;

  @NonNull
  public final View errorViewDescription;

  @NonNull
  public final View errorViewTitle;

  /**
   * Holds a nested binding, not a View: bind finds the include's root by R.id.loading_view and
   * wraps it with IncludeGenericLoadingBinding.bind, so the loading layout's inner views are
   * reached through this object.
   */
  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  /**
   * Nested binding for the included title bar, built the same way from R.id.title_bar_nofilter.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBarNofilter;

  public FragmentCaseCreateBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView attachmentsList, @NonNull ConstraintLayout bannerHolder,
      @NonNull TextView bannerText, @NonNull View blockView, @NonNull ImageView bulbIcon,
      @NonNull EditText caseDescription, @NonNull EditText caseTitle, @NonNull LinearLayout content,
      @NonNull TextView errorTextDescription, @NonNull TextView errorTextTitle,
      @NonNull View errorViewDescription, @NonNull View errorViewTitle,
      @NonNull IncludeGenericLoadingBinding loadingView,
      @NonNull IncludeTitleBarBinding titleBarNofilter) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attachmentsList = attachmentsList;
    this.bannerHolder = bannerHolder;
    this.bannerText = bannerText;
    this.blockView = blockView;
    this.bulbIcon = bulbIcon;
    this.caseDescription = caseDescription;
    this.caseTitle = caseTitle;
    this.content = content;
    this.errorTextDescription = errorTextDescription;
    this.errorTextTitle = errorTextTitle;
    this.errorViewDescription = errorViewDescription;
    this.errorViewTitle = errorViewTitle;
    this.loadingView = loadingView;
    this.titleBarNofilter = titleBarNofilter;
  }

  /**
   * Declares FrameLayout rather than View as the return type, so callers can use frame-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root rather
    // than parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_case_create, parent, false);
    // With the flag false the root stays detached, and the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated roots and externally supplied roots go through the same lookup and error path.
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each local's type is inferred from its assignment. A view
   * found under the right id but of another class therefore fails with ClassCastException at that
   * assignment, not with the missing-view message below.
   */
  @NonNull
  public static FragmentCaseCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still set.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched; e.g. if
      // banner_text is absent, id still holds R.id.banner_text when control reaches the throw.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.banner_holder;
      ConstraintLayout bannerHolder = ViewBindings.findChildViewById(rootView, id);
      if (bannerHolder == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.bulb_icon;
      ImageView bulbIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulbIcon == null) {
        break missingId;
      }

      id = R.id.case_description;
      EditText caseDescription = ViewBindings.findChildViewById(rootView, id);
      if (caseDescription == null) {
        break missingId;
      }

      id = R.id.case_title;
      EditText caseTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_text_description;
      TextView errorTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorTextDescription == null) {
        break missingId;
      }

      id = R.id.error_text_title;
      TextView errorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTextTitle == null) {
        break missingId;
      }

      id = R.id.error_view_description;
      View errorViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDescription == null) {
        break missingId;
      }

      id = R.id.error_view_title;
      View errorViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorViewTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are left to
      // IncludeGenericLoadingBinding.bind, which receives that root.
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);

      id = R.id.title_bar_nofilter;
      View titleBarNofilter = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNofilter == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBarNofilter = IncludeTitleBarBinding.bind(titleBarNofilter);

      // Reached only when all fifteen lookups succeed. The root is cast to FrameLayout only now,
      // so a root of another type throws ClassCastException after every child was found.
      return new FragmentCaseCreateBinding((FrameLayout) rootView, appbar, attachmentsList,
          bannerHolder, bannerText, blockView, bulbIcon, caseDescription, caseTitle, content,
          errorTextDescription, errorTextTitle, errorViewDescription, errorViewTitle,
          binding_loadingView, binding_titleBarNofilter);
    }
    // Turns the numeric id into a name of the form package:id/case_title for a readable message;
    // an id with no resource entry makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly rather than from a null dereference, so the message carries the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
