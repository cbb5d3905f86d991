/*
 * Gives typed access to the views of the attachment pager screen: the pager itself, a toolbar, a
 * footer with title and side info, a divider line, and share and trash actions. inflate produces
 * the view tree, and bind resolves eight children by id. bind fails on the first child that is
 * absent, with a NullPointerException naming it. The root RelativeLayout is exposed twice, as
 * rootView and as mediaViewerContainer, so both fields refer to the same object.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvovo.android.R;

public final class FragmentAttachmentsViewPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomActions;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView footerSideInfo;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final View line;

  /**
   * Same object as rootView. bind fills it from the root rather than from a child lookup, so this
   * field can never cause a binding failure.
   */
  @NonNull
  public final RelativeLayout mediaViewerContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView share;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView trash;

  /**
   * Takes eleven views in the order bind passes them. bind passes the root for both rootView and
   * mediaViewerContainer.
   */
  public FragmentAttachmentsViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomActions, @NonNull RelativeLayout footer,
      @NonNull TextView footerSideInfo, @NonNull TextView footerTitle, @NonNull View line,
      @NonNull RelativeLayout mediaViewerContainer, @NonNull ViewPager2 pager,
      @NonNull ImageView share, @NonNull MaterialToolbar toolbar, @NonNull ImageView trash) {
    this.rootView = rootView;
    this.bottomActions = bottomActions;
    this.footer = footer;
    this.footerSideInfo = footerSideInfo;
    this.footerTitle = footerTitle;
    this.line = line;
    this.mediaViewerContainer = mediaViewerContainer;
    this.pager = pager;
    this.share = share;
    this.toolbar = toolbar;
    this.trash = trash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means parent only supplies layout parameters here. The addView below
    // attaches the view when requested, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_attachments_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentsViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from bottom_actions through trash. id is updated before
    // each one, so a break carries the failing id to the message below.
    missingId: {
      id = R.id.bottom_actions;
      LinearLayout bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_side_info;
      TextView footerSideInfo = ViewBindings.findChildViewById(rootView, id);
      if (footerSideInfo == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      // line is typed as a plain View, so a view of any kind with this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root layout itself is the media viewer container.
      RelativeLayout mediaViewerContainer = (RelativeLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      return new FragmentAttachmentsViewPagerBinding((RelativeLayout) rootView, bottomActions,
          footer, footerSideInfo, footerTitle, line, mediaViewerContainer, pager, share, toolbar,
          trash);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
