/*
 * Binds the row_linked_case layout, whose root is a ConstraintLayout, to typed fields for a header
 * frame, a remove icon and two text views. inflate produces the detached root, adds it to the
 * parent when asked and delegates to bind. bind resolves the four children in order and builds the
 * binding, or reports the first absent id through a NullPointerException.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowLinkedCaseBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imgCaseHeader;

  @NonNull
  public final AppCompatImageView imgRemoveLinkedCase;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchTitle;

  public RowLinkedCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imgCaseHeader, @NonNull AppCompatImageView imgRemoveLinkedCase,
      @NonNull TextView searchText, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.imgCaseHeader = imgCaseHeader;
    this.imgRemoveLinkedCase = imgRemoveLinkedCase;
    this.searchText = searchText;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLinkedCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. addView then attaches it only when attachToParent is set, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.row_linked_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLinkedCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so all four ids must
      // belong to descendants.
      id = R.id.img_case_header;
      FrameLayout imgCaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCaseHeader == null) {
        break missingId;
      }

      id = R.id.img_remove_linked_case;
      AppCompatImageView imgRemoveLinkedCase = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveLinkedCase == null) {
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

      return new RowLinkedCaseBinding((ConstraintLayout) rootView, imgCaseHeader,
          imgRemoveLinkedCase, searchText, searchTitle);
    }
    // This line is reached only through a break, when id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
