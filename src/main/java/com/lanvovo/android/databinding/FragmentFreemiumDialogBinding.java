/*
 * Binds the freemium dialog layout: a ConstraintLayout root that contains an inner
 * ConstraintLayout for all content, a NestedScrollView, and title, body and button TextViews. The
 * one-argument inflate forwards to the three-argument form with no parent and no attachment. That
 * form inflates the layout, optionally adds it to parent, then calls bind. bind resolves the five
 * children by id and either builds the binding or throws with the name of the first id it could
 * not find.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

/**
 * A view binding for a {@link androidx.constraintlayout.widget.ConstraintLayout} view.
 *
 * <p>Generated from the {@code fragment_freemium_dialog.xml} resource file.
 */
public final class FragmentFreemiumDialogBinding implements ViewBinding {
  /**
   * The outer root that getRoot returns; it is a separate object from allContent, which is a child
   * ConstraintLayout found by its own id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allContent;

  @NonNull
  public final TextView freemiumBody;

  @NonNull
  public final TextView freemiumButton;

  @NonNull
  public final TextView freemiumTitle;

  @NonNull
  public final NestedScrollView scrollContent;

  public FragmentFreemiumDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allContent, @NonNull TextView freemiumBody,
      @NonNull TextView freemiumButton, @NonNull TextView freemiumTitle,
      @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.allContent = allContent;
    this.freemiumBody = freemiumBody;
    this.freemiumButton = freemiumButton;
    this.freemiumTitle = freemiumTitle;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a parent and is attached to
   * nothing, so the caller must place getRoot itself.
   */
  @NonNull
  public static FragmentFreemiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it. The
   * inflater itself is always told not to attach, so the root is added at most once, here.
   */
  @NonNull
  public static FragmentFreemiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freemium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreemiumDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run all_content, freemium_body, freemium_button, freemium_title, scroll_content. A
    // null result breaks out with id left at that entry, so a missing freemium_button is the one
    // reported even if scroll_content is also missing.
    missingId: {
      id = R.id.all_content;
      ConstraintLayout allContent = ViewBindings.findChildViewById(rootView, id);
      if (allContent == null) {
        break missingId;
      }

      id = R.id.freemium_body;
      TextView freemiumBody = ViewBindings.findChildViewById(rootView, id);
      if (freemiumBody == null) {
        break missingId;
      }

      id = R.id.freemium_button;
      TextView freemiumButton = ViewBindings.findChildViewById(rootView, id);
      if (freemiumButton == null) {
        break missingId;
      }

      id = R.id.freemium_title;
      TextView freemiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (freemiumTitle == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFreemiumDialogBinding((ConstraintLayout) rootView, allContent, freemiumBody,
          freemiumButton, freemiumTitle, scrollContent);
    }
    // Converts the int id still held from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
