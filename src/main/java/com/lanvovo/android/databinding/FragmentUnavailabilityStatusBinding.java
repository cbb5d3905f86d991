/*
 * Gives typed access to the views of an unavailability status layout rooted in a
 * LinearLayoutCompat. inflate creates the tree and passes it to bind, which finds eight views by
 * id, with no included layouts to bind, then passes them to the constructor. A missing view makes
 * bind throw, so a binding returned by bind has every field set.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentUnavailabilityStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final TextView caseFeedbackTitle;

  @NonNull
  public final View dash;

  @NonNull
  public final AppCompatImageView iconUnavailability;

  @NonNull
  public final TextView rowAvailable;

  @NonNull
  public final ConstraintLayout rowUnavailable;

  @NonNull
  public final TextView tvUnavailabilityInfo;

  @NonNull
  public final TextView tvUnavailable;

  public FragmentUnavailabilityStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull TextView caseFeedbackTitle,
      @NonNull View dash, @NonNull AppCompatImageView iconUnavailability,
      @NonNull TextView rowAvailable, @NonNull ConstraintLayout rowUnavailable,
      @NonNull TextView tvUnavailabilityInfo, @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.caseFeedbackTitle = caseFeedbackTitle;
    this.dash = dash;
    this.iconUnavailability = iconUnavailability;
    this.rowAvailable = rowAvailable;
    this.rowUnavailable = rowUnavailable;
    this.tvUnavailabilityInfo = tvUnavailabilityInfo;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnavailabilityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below so it follows
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_unavailability_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root at once, so a layout lacking a required id fails inside inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentUnavailabilityStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after this block, leaving id on the view that failed;
    // for example, if only tv_unavailable were absent, all seven earlier checks pass and the
    // message names tv_unavailable.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.case_feedback_title;
      TextView caseFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseFeedbackTitle == null) {
        break missingId;
      }
      id = R.id.dash;
      // dash is kept as a plain View, so no narrower type is required and any view type with this
      // id is accepted.
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }
      id = R.id.icon_unavailability;
      AppCompatImageView iconUnavailability = ViewBindings.findChildViewById(rootView, id);
      if (iconUnavailability == null) {
        break missingId;
      }
      id = R.id.row_available;
      TextView rowAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rowAvailable == null) {
        break missingId;
      }
      id = R.id.row_unavailable;
      ConstraintLayout rowUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (rowUnavailable == null) {
        break missingId;
      }
      id = R.id.tv_unavailability_info;
      TextView tvUnavailabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailabilityInfo == null) {
        break missingId;
      }
      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }
      // The root is cast only here, after every lookup succeeded; a root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new FragmentUnavailabilityStatusBinding((LinearLayoutCompat) rootView, btnCancel,
          caseFeedbackTitle, dash, iconUnavailability, rowAvailable, rowUnavailable,
          tvUnavailabilityInfo, tvUnavailable);
    }
    // getResourceName converts the numeric id into its full resource name so the message is
    // readable.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
