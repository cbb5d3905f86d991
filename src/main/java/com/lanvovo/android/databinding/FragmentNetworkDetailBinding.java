/*
 * Holds typed references to every view the network detail layout needs, so callers use fields
 * instead of repeated id lookups. An instance comes from inflate, which builds the view tree and
 * passes it to bind, or from bind alone on a tree that already exists. bind looks up each required
 * id beneath the root in a fixed order and wraps the three included sub-layouts in their own
 * binding objects. It then either returns a fully populated instance or throws naming the first id
 * it could not find. The root view must be a SwipeRefreshLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvovo.android.R;

public final class FragmentNetworkDetailBinding implements ViewBinding {
  /**
   * Top view of the layout and the same object as swipeToRefresh, because bind passes the root for
   * both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RowAvatarListWithTextBinding avatarList;

  @NonNull
  public final IncludeEmptyStateBinding categoryEmptyState;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final LinearLayout headerTop;

  @NonNull
  public final AppCompatImageView imgNetworkHero;

  @NonNull
  public final AppCompatImageView imgNetworkLogo;

  @NonNull
  public final FrameLayout imgNetworkLogoContainer;

  @NonNull
  public final View line;

  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  @NonNull
  public final LinearLayoutCompat networkHeaderContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by casting the root, not by an id lookup, so it is always identical to rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final View viewRoundedCorner;

  public FragmentNetworkDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RowAvatarListWithTextBinding avatarList,
      @NonNull IncludeEmptyStateBinding categoryEmptyState,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout contentContainer,
      @NonNull RecyclerView filterRecyclerView, @NonNull LinearLayout headerTop,
      @NonNull AppCompatImageView imgNetworkHero, @NonNull AppCompatImageView imgNetworkLogo,
      @NonNull FrameLayout imgNetworkLogoContainer, @NonNull View line,
      @NonNull IncludeGenericLoadingBinding loadingView,
      @NonNull LinearLayoutCompat networkHeaderContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvNetworkName,
      @NonNull View viewRoundedCorner) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.avatarList = avatarList;
    this.categoryEmptyState = categoryEmptyState;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.filterRecyclerView = filterRecyclerView;
    this.headerTop = headerTop;
    this.imgNetworkHero = imgNetworkHero;
    this.imgNetworkLogo = imgNetworkLogo;
    this.imgNetworkLogoContainer = imgNetworkLogoContainer;
    this.line = line;
    this.loadingView = loadingView;
    this.networkHeaderContainer = networkHeaderContainer;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNetworkName = tvNetworkName;
    this.viewRoundedCorner = viewRoundedCorner;
  }

  /**
   * Meets the ViewBinding contract with the narrower SwipeRefreshLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent, while inflate still returns the root rather than the parent. Attaching is left to
    // addView, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_network_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach; the lookups search only beneath root, so attaching
    // does not change what they find.
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // exception, so only a complete set of views ever reaches the constructor.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The result is cast to the variable's type, so a view of another
      // class under this id fails with ClassCastException instead of the missing-view message.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      View avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked, so any exception from
      // it surfaces ahead of a later missing view in this layout.
      RowAvatarListWithTextBinding binding_avatarList = RowAvatarListWithTextBinding.bind(avatarList);

      id = R.id.category_empty_state;
      View categoryEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (categoryEmptyState == null) {
        break missingId;
      }
      IncludeEmptyStateBinding binding_categoryEmptyState = IncludeEmptyStateBinding.bind(categoryEmptyState);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_container;
      CoordinatorLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_top;
      LinearLayout headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = R.id.img_network_hero;
      AppCompatImageView imgNetworkHero = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkHero == null) {
        break missingId;
      }

      id = R.id.img_network_logo;
      AppCompatImageView imgNetworkLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkLogo == null) {
        break missingId;
      }

      id = R.id.img_network_logo_container;
      FrameLayout imgNetworkLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkLogoContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);

      id = R.id.network_header_container;
      LinearLayoutCompat networkHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkHeaderContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root fills this field with no id lookup; a root of another type fails this cast with
      // ClassCastException rather than the missing-view message.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.view_rounded_corner;
      View viewRoundedCorner = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundedCorner == null) {
        break missingId;
      }

      // Reached only after all eighteen id lookups succeed. The root is cast again for rootView,
      // and swipeToRefresh carries that same object.
      return new FragmentNetworkDetailBinding((SwipeRefreshLayout) rootView, appbarLayout,
          binding_avatarList, binding_categoryEmptyState, collapsingToolbar, contentContainer,
          filterRecyclerView, headerTop, imgNetworkHero, imgNetworkLogo, imgNetworkLogoContainer,
          line, binding_loadingView, networkHeaderContainer, recyclerView, swipeToRefresh, toolbar,
          toolbarTitle, tvNetworkName, viewRoundedCorner);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // appbar_layout is found but avatar_list is not, id still holds R.id.avatar_list at the break,
    // and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time instead of later,
    // at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
