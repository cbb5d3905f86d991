/*
 * Binds the row_network layout, a ConstraintLayout root with a card, two images and a text view,
 * to final typed fields. inflate creates the root detached, adds it to the parent when
 * attachToParent is true and calls bind. bind resolves card, icon, terms_icon and textView in that
 * order and either builds the binding or throws a NullPointerException naming the first id not
 * found.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView termsIcon;

  @NonNull
  public final TextView textView;

  public RowNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView icon, @NonNull ImageView termsIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.termsIcon = termsIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attach lets the inflater size the root for that
    // parent, while bind still receives the root rather than the parent.
    View root = inflater.inflate(R.layout.row_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, so a break carries the absent id to the throw. If card and
    // icon are found but terms_icon is not, the message names terms_icon.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.terms_icon;
      ImageView termsIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RowNetworkBinding((ConstraintLayout) rootView, card, icon, termsIcon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
