/*
 * Binds the row_contact layout to typed fields: inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up each required child by id, casts it to its widget type and
 * passes them all to the constructor. The resulting object only holds these references and never
 * looks views up again, so callers read the public fields after one inflate or bind. bind also
 * accepts a tree inflated elsewhere, as long as its root is a RelativeLayout that holds every
 * listed id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

/**
 * Each field is final and set once by the constructor, so a binding stays tied to the single view
 * tree it was built from; binding another tree means calling bind again.
 */
public final class RowContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView administratorTag;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FrameLayout indicators;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rowContactContainer;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout userIconContainer;

  @NonNull
  public final RelativeLayout userIconContainer2;

  @NonNull
  public final ImageView verifiedStatus1;

  public RowContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView administratorTag,
      @NonNull AvatarView avatarView, @NonNull FrameLayout indicators,
      @NonNull RelativeLayout rowContactContainer, @NonNull ImageView selectedCheckmark,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull FrameLayout userIconContainer,
      @NonNull RelativeLayout userIconContainer2, @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.administratorTag = administratorTag;
    this.avatarView = avatarView;
    this.indicators = indicators;
    this.rowContactContainer = rowContactContainer;
    this.selectedCheckmark = selectedCheckmark;
    this.textView = textView;
    this.textView2 = textView2;
    this.userIconContainer = userIconContainer;
    this.userIconContainer2 = userIconContainer2;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater use the parent's layout params for
    // the root without attaching it. Attachment happens below only on request, and then parent
    // must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // the message names only the first; for example, with both textView and verified_status_1
      // gone it reports textView.
      id = R.id.administrator_tag;
      TextView administratorTag = ViewBindings.findChildViewById(rootView, id);
      if (administratorTag == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.indicators;
      FrameLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      // The root itself carries this id, and findChildViewById searches only below the given view,
      // so the container is taken by casting the root. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rowContactContainer = (RelativeLayout) rootView;

      id = R.id.selected_checkmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.user_icon_container;
      FrameLayout userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.user_icon_container2;
      RelativeLayout userIconContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer2 == null) {
        break missingId;
      }

      id = R.id.verified_status_1;
      ImageView verifiedStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatus1 == null) {
        break missingId;
      }

      return new RowContactBinding((RelativeLayout) rootView, administratorTag, avatarView,
          indicators, rowContactContainer, selectedCheckmark, textView, textView2, userIconContainer,
          userIconContainer2, verifiedStatus1);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // "com.lanvovo.android:id/textView". It throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
