/*
 * Binds row_promotion_panel, whose NestedScrollView root is also exposed as panelContainer, with a
 * LottieAnimationView at img_panel and title and body text views. inflate builds the tree and
 * passes it to bind, which checks the three children in turn and throws a NullPointerException
 * naming the first one not found.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.android.R;

public final class RowPromotionPanelBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView imgPanel;

  @NonNull
  public final NestedScrollView panelContainer;

  @NonNull
  public final TextView tvPanelBodyText;

  @NonNull
  public final TextView tvPanelTitle;

  public RowPromotionPanelBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView imgPanel, @NonNull NestedScrollView panelContainer,
      @NonNull TextView tvPanelBodyText, @NonNull TextView tvPanelTitle) {
    this.rootView = rootView;
    this.imgPanel = imgPanel;
    this.panelContainer = panelContainer;
    this.tvPanelBodyText = tvPanelBodyText;
    this.tvPanelTitle = tvPanelTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromotionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the panel root as the return value; the branch below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_promotion_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromotionPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.img_panel;
      LottieAnimationView imgPanel = ViewBindings.findChildViewById(rootView, id);
      if (imgPanel == null) {
        break missingId;
      }

      // Between two lookups the root is cast as panelContainer; a root of another type throws
      // ClassCastException here, only after img_panel was found.
      NestedScrollView panelContainer = (NestedScrollView) rootView;

      // If img_panel exists but both text views are missing, the error names tv_panel_body_text,
      // as it is checked first.
      id = R.id.tv_panel_body_text;
      TextView tvPanelBodyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelBodyText == null) {
        break missingId;
      }

      id = R.id.tv_panel_title;
      TextView tvPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelTitle == null) {
        break missingId;
      }

      return new RowPromotionPanelBinding((NestedScrollView) rootView, imgPanel, panelContainer,
          tvPanelBodyText, tvPanelTitle);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
