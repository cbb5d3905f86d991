/*
 * Wraps a view tree inflated from row_network_category_tab so callers reach its FrameLayout root,
 * the btn_category LinearLayout and the label text view through typed fields. inflate builds the
 * tree and passes it to bind, which finds both children and constructs the instance; bind also
 * accepts a tree inflated elsewhere.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowNetworkCategoryTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnCategory;

  @NonNull
  public final AppCompatTextView label;

  public RowNetworkCategoryTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnCategory, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNetworkCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, while parent still
    // supplies its layout params; attaching happens just below.
    View root = inflater.inflate(R.layout.row_network_category_tab, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNetworkCategoryTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      // Children are checked in this order, so if both are missing the message names btn_category
      // only.
      id = R.id.btn_category;
      LinearLayout btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new RowNetworkCategoryTabBinding((FrameLayout) rootView, btnCategory, label);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
