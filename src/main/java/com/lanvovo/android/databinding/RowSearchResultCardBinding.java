/*
 * Binds row_search_result_card: a CardView root, a LottieAnimationView at img_medicine and
 * tv_learn_more and tv_medicine_name text views. inflate builds the card and passes it to bind,
 * which looks up the three children in order and either constructs the binding or throws a
 * NullPointerException naming the first absent one.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.android.R;

public final class RowSearchResultCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView imgMedicine;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvMedicineName;

  public RowSearchResultCardBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView imgMedicine, @NonNull TextView tvLearnMore,
      @NonNull TextView tvMedicineName) {
    this.rootView = rootView;
    this.imgMedicine = imgMedicine;
    this.tvLearnMore = tvLearnMore;
    this.tvMedicineName = tvMedicineName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the card root is returned; parent only shapes its layout params, and a
    // true attachToParent needs parent non-null for addView.
    View root = inflater.inflate(R.layout.row_search_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchResultCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.img_medicine;
      LottieAnimationView imgMedicine = ViewBindings.findChildViewById(rootView, id);
      if (imgMedicine == null) {
        break missingId;
      }

      // For example, with img_medicine present but both text views missing, the message names
      // tv_learn_more, because the checks stop at the first null.
      id = R.id.tv_learn_more;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new RowSearchResultCardBinding((CardView) rootView, imgMedicine, tvLearnMore,
          tvMedicineName);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
