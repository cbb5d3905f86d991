/*
 * Holds typed references to the promotion panel screen: an app bar with a toolbar, a pager of
 * panels with a dots indicator, and a call-to-action text. inflate turns the layout resource into
 * a root view and hands it to bind. bind looks up each of the five children in a fixed order,
 * throws on the first one it cannot find, and stores them all in final fields next to the root.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanvovo.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentPromotionPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView btnPanelCta;

  /**
   * Dots indicator from the viewpagerdotsindicator library, looked up like any other child;
   * linking it to the pager is left to the caller.
   */
  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final ViewPager2 panelsViewPager;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentPromotionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatTextView btnPanelCta,
      @NonNull DotsIndicator dots, @NonNull ViewPager2 panelsViewPager,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnPanelCta = btnPanelCta;
    this.dots = dots;
    this.panelsViewPager = panelsViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; the root is attached by addView below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_promotion_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionPanelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order, so with several views absent the exception names the app bar
      // first, then the button, and so on.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_panel_cta;
      AppCompatTextView btnPanelCta = ViewBindings.findChildViewById(rootView, id);
      if (btnPanelCta == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.panels_view_pager;
      ViewPager2 panelsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (panelsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentPromotionPanelBinding((ConstraintLayout) rootView, appbar, btnPanelCta,
          dots, panelsViewPager, toolbar);
    }
    // Reached only via break; id holds the id of the first missing view, and its resource name, of
    // the form package:id/dots, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
