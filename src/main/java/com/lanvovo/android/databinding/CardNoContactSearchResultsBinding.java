/*
 * Exposes the views of the card_no_contact_search_results layout, a title, subtext and a
 * share-link button with its label, under a LinearLayout root. Only the three-argument inflate is
 * offered, so callers always name the parent and whether to attach. Either way the result goes
 * through bind, which checks all four IDs before building the object.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class CardNoContactSearchResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout acting as the button; its label is the separate shareLinkButtonLabel field.
   */
  @NonNull
  public final LinearLayout shareLinkButton;

  @NonNull
  public final TextView shareLinkButtonLabel;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  public CardNoContactSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareLinkButton, @NonNull TextView shareLinkButtonLabel,
      @NonNull TextView subtext, @NonNull TextView title) {
    this.rootView = rootView;
    this.shareLinkButton = shareLinkButton;
    this.shareLinkButtonLabel = shareLinkButtonLabel;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNoContactSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.card_no_contact_search_results, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, checked in the order
   * share_link_button, share_link_button_label, subtext, title.
   */
  @NonNull
  public static CardNoContactSearchResultsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.share_link_button;
      LinearLayout shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.share_link_button_label;
      TextView shareLinkButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButtonLabel == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CardNoContactSearchResultsBinding((LinearLayout) rootView, shareLinkButton,
          shareLinkButtonLabel, subtext, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
