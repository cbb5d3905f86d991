/*
 * Binds the row_filter layout to typed view fields. inflate creates the view tree detached,
 * attaches it to the parent only on request, and passes it to bind. bind looks up four descendants
 * by id and either constructs the binding or throws, naming the first id it could not find. Every
 * field is final and set once in the constructor.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final LinearLayout selector;

  public RowFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView dropdown,
      @NonNull LinearLayout filterButton, @NonNull AppCompatTextView label,
      @NonNull LinearLayout selector) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.filterButton = filterButton;
    this.label = label;
    this.selector = selector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it, and false keeps the view detached.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the absent view. For example,
    // with dropdown present and filter_button missing, the block exits holding R.id.filter_button.
    missingId: {
      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.filter_button;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selector;
      LinearLayout selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new RowFilterBinding((FrameLayout) rootView, dropdown, filterButton, label, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
