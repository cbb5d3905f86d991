/*
 * Binds a shared carousel layout that carries a list, a loading view and an empty-state view
 * inside a RelativeLayout root. It offers bind but no inflate, so it is built from a view tree
 * that already exists, such as the common_layout include that CarouselContactEntriesBinding wraps.
 * bind resolves recycler_view and two included layouts, wrapping each include in its own binding,
 * and throws on the first missing ID.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.BetterRecyclerView;

public final class CarouselCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BetterRecyclerView recyclerView;

  /**
   * Same object as rootView; bind takes it from the root rather than from an ID.
   */
  @NonNull
  public final RelativeLayout sectionBody;

  @NonNull
  public final IncludeLayoutNoNewContactsEmptyStateBinding sectionEmptyView;

  @NonNull
  public final IncludeGenericLoadingBinding sectionLoadingView;

  public CarouselCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BetterRecyclerView recyclerView, @NonNull RelativeLayout sectionBody,
      @NonNull IncludeLayoutNoNewContactsEmptyStateBinding sectionEmptyView,
      @NonNull IncludeGenericLoadingBinding sectionLoadingView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionBody = sectionBody;
    this.sectionEmptyView = sectionEmptyView;
    this.sectionLoadingView = sectionLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout; the empty-state and loading includes are each wrapped as
   * soon as they are found.
   */
  @NonNull
  public static CarouselCommonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as sectionBody.
      RelativeLayout sectionBody = (RelativeLayout) rootView;

      id = R.id.section_empty_view;
      // Found as a plain View, then wrapped by IncludeLayoutNoNewContactsEmptyStateBinding.bind;
      // callers reach its views through that wrapper.
      View sectionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (sectionEmptyView == null) {
        break missingId;
      }
      IncludeLayoutNoNewContactsEmptyStateBinding binding_sectionEmptyView = IncludeLayoutNoNewContactsEmptyStateBinding.bind(sectionEmptyView);

      id = R.id.section_loading_view;
      View sectionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (sectionLoadingView == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_sectionLoadingView = IncludeGenericLoadingBinding.bind(sectionLoadingView);

      return new CarouselCommonLayoutBinding((RelativeLayout) rootView, recyclerView, sectionBody,
          binding_sectionEmptyView, binding_sectionLoadingView);
    }
    // Example: with recycler_view present but section_loading_view missing, id is
    // R.id.section_loading_view here and the message ends in id/section_loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
