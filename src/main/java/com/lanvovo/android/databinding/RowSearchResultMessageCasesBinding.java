/*
 * Binds the four required children of the row_search_result_message_cases layout to typed fields
 * on a ConstraintLayout root. inflate produces the view tree and delegates to bind. bind finds
 * img_case_header, search_subtext, search_text and search_title in that order and throws a
 * NullPointerException naming the first one absent, so a returned instance always has all four
 * views.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowSearchResultMessageCasesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imgCaseHeader;

  @NonNull
  public final TextView searchSubtext;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchTitle;

  public RowSearchResultMessageCasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imgCaseHeader, @NonNull TextView searchSubtext,
      @NonNull TextView searchText, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.imgCaseHeader = imgCaseHeader;
    this.searchSubtext = searchSubtext;
    this.searchText = searchText;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchResultMessageCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; the root is attached by
    // addView when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.row_search_result_message_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchResultMessageCasesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // The last ID assigned before a break is the one reported, so a layout lacking both
    // search_text and search_title names only search_text.
    missingId: {
      id = R.id.img_case_header;
      FrameLayout imgCaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCaseHeader == null) {
        break missingId;
      }

      id = R.id.search_subtext;
      TextView searchSubtext = ViewBindings.findChildViewById(rootView, id);
      if (searchSubtext == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout raises
      // ClassCastException instead of the missing-view message.
      return new RowSearchResultMessageCasesBinding((ConstraintLayout) rootView, imgCaseHeader,
          searchSubtext, searchText, searchTitle);
    }
    // Reached only through a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
