/*
 * Binds the row_case_unread_replies_marker layout, a LinearLayout root with a single TextView
 * found by the id textView.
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

/**
 * Uses the same child id, textView, as RowCaseRepliesHeaderBinding. Each bind searches only under
 * its own root, so the two do not clash.
 */
public final class RowCaseUnreadRepliesMarkerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public RowCaseUnreadRepliesMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseUnreadRepliesMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; it is not attached at this step.
    View root = inflater.inflate(R.layout.row_case_unread_replies_marker, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseUnreadRepliesMarkerBinding bind(@NonNull View rootView) {
    // Single lookup: id feeds both the search and the error message if the TextView is absent.
    int id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView != null) {
      // The cast requires a LinearLayout root.
      return new RowCaseUnreadRepliesMarkerBinding((LinearLayout) rootView, textView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
