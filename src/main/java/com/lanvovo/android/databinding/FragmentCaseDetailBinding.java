/*
 * Binds the case-detail layout, whose root is a CoordinatorLayout, to typed final view references.
 * inflate builds the tree from R.layout.fragment_case_detail and passes its root to bind. bind
 * resolves twenty-one child views by id in a fixed order, wraps three included sub-layouts (the
 * linked-case-not-found panel, the loading view and the chat input bar) in their own binding
 * classes, and hands the results to the constructor. The root itself fills two fields, rootView
 * and contentContainer. As soon as one id is not found, binding stops with an exception naming
 * that id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanvovo.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Implementing ViewBinding lets generic code reach this tree through getRoot without knowing the
 * concrete class.
 */
public final class FragmentCaseDetailBinding implements ViewBinding {
  /**
   * Same object as contentContainer, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout caseImageContainer;

  @NonNull
  public final ViewPager2 caseImagesViewPager;

  /**
   * Nested binding for the include found by R.id.case_link_search_not_found; its inner views are
   * reached through this object, not directly.
   */
  @NonNull
  public final IncludeLinkedCaseNotFoundBinding caseLinkSearchNotFound;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not located by id: bind sets it to the root, so either field reaches the same view, and
   * changes made through one show through the other.
   */
  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final FrameLayout dotsContainer;

  @NonNull
  public final FrameLayout linkSearchContainer;

  @NonNull
  public final RecyclerView linksSearchRecyclerview;

  @NonNull
  public final RecyclerView linksSelectedRecyclerview;

  /**
   * Nested binding built from the include root found at R.id.loading_view.
   */
  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  @NonNull
  public final RecyclerView mentionsGrid;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rounded;

  @NonNull
  public final RecyclerView rvAvatarList;

  /**
   * Nested binding for the chat input bar include at R.id.text_input, held instead of the raw
   * view.
   */
  @NonNull
  public final IncludeChatInputbarBinding textInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentCaseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout caseImageContainer,
      @NonNull ViewPager2 caseImagesViewPager,
      @NonNull IncludeLinkedCaseNotFoundBinding caseLinkSearchNotFound,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout contentContainer, @NonNull DotsIndicator dots,
      @NonNull FrameLayout dotsContainer, @NonNull FrameLayout linkSearchContainer,
      @NonNull RecyclerView linksSearchRecyclerview, @NonNull RecyclerView linksSelectedRecyclerview,
      @NonNull IncludeGenericLoadingBinding loadingView, @NonNull RecyclerView mentionsGrid,
      @NonNull RecyclerView recyclerView, @NonNull View rounded,
      @NonNull RecyclerView rvAvatarList, @NonNull IncludeChatInputbarBinding textInput,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout toolbarContainer,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.caseImageContainer = caseImageContainer;
    this.caseImagesViewPager = caseImagesViewPager;
    this.caseLinkSearchNotFound = caseLinkSearchNotFound;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.contentContainer = contentContainer;
    this.dots = dots;
    this.dotsContainer = dotsContainer;
    this.linkSearchContainer = linkSearchContainer;
    this.linksSearchRecyclerview = linksSearchRecyclerview;
    this.linksSelectedRecyclerview = linksSelectedRecyclerview;
    this.loadingView = loadingView;
    this.mentionsGrid = mentionsGrid;
    this.recyclerView = recyclerView;
    this.rounded = rounded;
    this.rvAvatarList = rvAvatarList;
    this.textInput = textInput;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the concrete CoordinatorLayout type, sparing callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than parent, while a
    // non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_case_detail, parent, false);
    // The root is attached here only when asked; with false the caller places the detached root
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local's type comes from its assignment through the generic findChildViewById, so a view
   * with a matching id but another class fails with ClassCastException, not with the missing-view
   * message. Lookups run in declaration order, and the first failure decides which id is reported.
   */
  @NonNull
  public static FragmentCaseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still set.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the view not found; e.g. a
      // layout without rounded reaches the throw with id equal to R.id.rounded.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.case_image_container;
      ConstraintLayout caseImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (caseImageContainer == null) {
        break missingId;
      }

      id = R.id.case_images_view_pager;
      ViewPager2 caseImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (caseImagesViewPager == null) {
        break missingId;
      }

      id = R.id.case_link_search_not_found;
      View caseLinkSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (caseLinkSearchNotFound == null) {
        break missingId;
      }
      // Only the include's root is checked at this level; its inner views are left to
      // IncludeLinkedCaseNotFoundBinding.bind.
      IncludeLinkedCaseNotFoundBinding binding_caseLinkSearchNotFound = IncludeLinkedCaseNotFoundBinding.bind(caseLinkSearchNotFound);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException before the remaining ids are searched, even if one of them is missing.
      CoordinatorLayout contentContainer = (CoordinatorLayout) rootView;

      id = R.id.dots;
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.dots_container;
      FrameLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.link_search_container;
      FrameLayout linkSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkSearchContainer == null) {
        break missingId;
      }

      id = R.id.links_search_recyclerview;
      RecyclerView linksSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (linksSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.links_selected_recyclerview;
      RecyclerView linksSelectedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (linksSelectedRecyclerview == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // As with the other includes, the found root is wrapped in its binding class before the
      // lookups go on.
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);

      id = R.id.mentions_grid;
      RecyclerView mentionsGrid = ViewBindings.findChildViewById(rootView, id);
      if (mentionsGrid == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rounded;
      View rounded = ViewBindings.findChildViewById(rootView, id);
      if (rounded == null) {
        break missingId;
      }

      id = R.id.rv_avatar_list;
      RecyclerView rvAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarList == null) {
        break missingId;
      }

      id = R.id.text_input;
      View textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }
      // The chat input bar's nested binding is created as soon as its root is found, before the
      // toolbar views are looked up.
      IncludeChatInputbarBinding binding_textInput = IncludeChatInputbarBinding.bind(textInput);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; contentContainer is passed twice, first
      // as rootView and again in its own slot.
      return new FragmentCaseDetailBinding(contentContainer, appbarLayout, caseImageContainer,
          caseImagesViewPager, binding_caseLinkSearchNotFound, collapsingToolbar, container,
          contentContainer, dots, dotsContainer, linkSearchContainer, linksSearchRecyclerview,
          linksSelectedRecyclerview, binding_loadingView, mentionsGrid, recyclerView, rounded,
          rvAvatarList, binding_textInput, toolbar, toolbarContainer, toolbarSubtitle, toolbarTitle);
    }
    // Converts the id to a name like package:id/toolbar_title for the message; an id without a
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly rather than from a dereference, so callers see which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
