/*
 * Holds the views of the card_verify_with_photo layout, a CardView plus an icon, subtext and an
 * emoji-capable title, inside a LinearLayout root. inflate builds the view tree and always hands
 * it to bind, which checks four IDs in turn and throws on the first absent one.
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
import androidx.cardview.widget.CardView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class CardVerifyWithPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtext;

  /**
   * Typed as EmojiTextView, so a layout that puts another view class under this ID fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final EmojiTextView title;

  public CardVerifyWithPhotoBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView icon, @NonNull TextView subtext, @NonNull EmojiTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVerifyWithPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root, which bind expects.
    View root = inflater.inflate(R.layout.card_verify_with_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVerifyWithPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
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

      // subtext and title share their ID names with CardNoContactSearchResultsBinding, but each
      // lookup searches only under the rootView passed here.
      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      EmojiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; a root of another type throws ClassCastException.
      return new CardVerifyWithPhotoBinding((LinearLayout) rootView, card, icon, subtext, title);
    }
    // Example: with card and icon present but subtext missing, id equals R.id.subtext here and the
    // message ends in id/subtext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
