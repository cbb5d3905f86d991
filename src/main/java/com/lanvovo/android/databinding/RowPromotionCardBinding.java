/*
 * Binds row_promotion_card, a ConstraintLayout root with a button text, a close image, a
 * LottieAnimationView and title and body text views. The root is also exposed as bgPromotionCard,
 * so five children are looked up and six view fields are filled. inflate builds the tree and calls
 * bind; bind stops at the first absent child and throws a NullPointerException naming it.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.android.R;

public final class RowPromotionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgPromotionCard;

  @NonNull
  public final TextView btnPromotionCard;

  @NonNull
  public final ImageView imgCloseButton;

  /**
   * Typed as a LottieAnimationView, so it carries Lottie's animation API, not only ImageView's.
   */
  @NonNull
  public final LottieAnimationView imgPromotionCard;

  @NonNull
  public final TextView tvPromotionBodyText;

  @NonNull
  public final TextView tvPromotionTitle;

  public RowPromotionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgPromotionCard, @NonNull TextView btnPromotionCard,
      @NonNull ImageView imgCloseButton, @NonNull LottieAnimationView imgPromotionCard,
      @NonNull TextView tvPromotionBodyText, @NonNull TextView tvPromotionTitle) {
    this.rootView = rootView;
    this.bgPromotionCard = bgPromotionCard;
    this.btnPromotionCard = btnPromotionCard;
    this.imgCloseButton = imgCloseButton;
    this.imgPromotionCard = imgPromotionCard;
    this.tvPromotionBodyText = tvPromotionBodyText;
    this.tvPromotionTitle = tvPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card root; parent, when given, only
    // provides layout params until addView below.
    View root = inflater.inflate(R.layout.row_promotion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromotionCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      // Taken before any lookup and with no id check: it is the root cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view
      // NullPointerException.
      ConstraintLayout bgPromotionCard = (ConstraintLayout) rootView;

      // Lookups run in the order of the constructor arguments; for example, with img_close_button
      // and tv_promotion_title both missing, the message names img_close_button.
      id = R.id.btn_promotion_card;
      TextView btnPromotionCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotionCard == null) {
        break missingId;
      }

      id = R.id.img_close_button;
      ImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.img_promotion_card;
      LottieAnimationView imgPromotionCard = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionCard == null) {
        break missingId;
      }

      id = R.id.tv_promotion_body_text;
      TextView tvPromotionBodyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionBodyText == null) {
        break missingId;
      }

      id = R.id.tv_promotion_title;
      TextView tvPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      // bgPromotionCard and rootView are the same object, so changing one's background or
      // visibility changes the other.
      return new RowPromotionCardBinding((ConstraintLayout) rootView, bgPromotionCard,
          btnPromotionCard, imgCloseButton, imgPromotionCard, tvPromotionBodyText,
          tvPromotionTitle);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
