/*
 * Binds the row_spaces_section_body layout, a LinearLayout root, to four required children: two
 * FrameLayout containers, a BetterRecyclerView and a TextView. inflate builds the tree and
 * delegates to bind. bind looks up description_container, list_container, recycler_view and
 * textView in that order and throws a NullPointerException naming the first missing one.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.BetterRecyclerView;

public final class RowSpacesSectionBodyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public RowSpacesSectionBodyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull FrameLayout listContainer,
      @NonNull BetterRecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpacesSectionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it; the root is
    // attached only by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_spaces_section_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpacesSectionBodyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // id holds the ID of the lookup just tried, so a missing recycler_view is reported even if
    // textView is also missing.
    missingId: {
      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup result is cast to BetterRecyclerView, so a view under this ID of another class
      // fails with ClassCastException rather than with the missing-view message.
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new RowSpacesSectionBodyBinding((LinearLayout) rootView, descriptionContainer,
          listContainer, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
