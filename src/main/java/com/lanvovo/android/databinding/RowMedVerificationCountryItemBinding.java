/*
 * Binds the row_med_verification_country_item layout, a LinearLayout root with an arrow image, a
 * flag image and a country text, to final fields. inflate creates the root detached, attaches it
 * to the parent on request and delegates to bind. bind resolves the three views in order and
 * throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowMedVerificationCountryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryText;

  public RowMedVerificationCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView countryFlag, @NonNull TextView countryText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.countryFlag = countryFlag;
    this.countryText = countryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMedVerificationCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the branch below, so the returned root is the row itself
    // and not the parent.
    View root = inflater.inflate(R.layout.row_med_verification_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMedVerificationCountryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the throw below can name it. With arrow and
      // country_flag present but country_text absent, the message names country_text.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new RowMedVerificationCountryItemBinding((LinearLayout) rootView, arrow, countryFlag,
          countryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
