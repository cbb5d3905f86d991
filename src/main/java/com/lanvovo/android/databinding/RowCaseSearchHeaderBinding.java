/*
 * Binds the row_case_search_header layout, whose ConstraintLayout root contains two TextViews,
 * searchHeaderClear and searchHeaderTitle. inflate builds the tree and hands it to bind. bind
 * resolves both ids in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowCaseSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView searchHeaderClear;

  @NonNull
  public final TextView searchHeaderTitle;

  public RowCaseSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchHeaderClear, @NonNull TextView searchHeaderTitle) {
    this.rootView = rootView;
    this.searchHeaderClear = searchHeaderClear;
    this.searchHeaderTitle = searchHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.row_case_search_header, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseSearchHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    // If both ids are absent, search_header_clear is reported, because it is checked first.
    missingId: {
      id = R.id.search_header_clear;
      TextView searchHeaderClear = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderClear == null) {
        break missingId;
      }

      id = R.id.search_header_title;
      TextView searchHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new RowCaseSearchHeaderBinding((ConstraintLayout) rootView, searchHeaderClear,
          searchHeaderTitle);
    }
    // Reached only through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
