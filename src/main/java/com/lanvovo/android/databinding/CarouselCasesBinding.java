/*
 * Holds the two views of the carousel_cases layout, a title TextView and a BetterRecyclerView
 * list, under a ConstraintLayout root. inflate always routes through bind, which resolves both IDs
 * and throws on the first missing one.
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
import com.lanvovo.tompoes.ui.util.BetterRecyclerView;

public final class CarouselCasesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is cast to BetterRecyclerView on assignment, so a view of any other class
   * under recycler_view throws ClassCastException.
   */
  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final TextView tvEntriesTitle;

  public CarouselCasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetterRecyclerView recyclerView, @NonNull TextView tvEntriesTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvEntriesTitle = tvEntriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.carousel_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselCasesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_entries_title;
      TextView tvEntriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntriesTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new CarouselCasesBinding((ConstraintLayout) rootView, recyclerView, tvEntriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
