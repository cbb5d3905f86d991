/*
 * Wraps an already inflated feature intro bottom sheet, whose root must be a NestedScrollView, and
 * exposes as final fields its two button TextViews, its Lottie animation and its title and content
 * text. An instance comes only from bind. bind looks up each child by id under the given root,
 * then either returns a fully populated binding or throws, naming the first id it could not find.
 * Inflating the layout is left to the caller.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.android.R;

/**
 * A view binding for a {@link androidx.core.widget.NestedScrollView} view.
 *
 * <p>Generated from the {@code fragment_feature_intro_bottomsheet.xml} resource file.
 */
public final class FragmentFeatureIntroBottomsheetBinding implements ViewBinding {
  /**
   * The same View object handed to bind, narrowed to NestedScrollView; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnCta;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final LottieAnimationView introLottie;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one was
   * actually found.
   */
  public FragmentFeatureIntroBottomsheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCta, @NonNull TextView btnDismiss,
      @NonNull LottieAnimationView introLottie, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.btnDismiss = btnDismiss;
    this.introLottie = introLottie;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureIntroBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block gives every failed lookup one exit: each break skips the constructor call
    // and lands on the throw below, with id still holding the view that was not found. Lookups run
    // in a fixed order, so if both btn_cta and tv_title are absent, only btn_cta is reported.
    missingId: {
      id = R.id.btn_cta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.intro_lottie;
      LottieAnimationView introLottie = ViewBindings.findChildViewById(rootView, id);
      if (introLottie == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a NestedScrollView,
      // even when all five children were found.
      return new FragmentFeatureIntroBottomsheetBinding((NestedScrollView) rootView, btnCta,
          btnDismiss, introLottie, tvContent, tvTitle);
    }
    // getResourceName yields a full name of the form package:id/entry, for example
    // package:id/btn_dismiss when the dismiss button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
