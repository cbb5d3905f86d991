/*
 * Holds typed references to the views of the carousel_network_cards layout. inflate builds the
 * layout without attaching it, adds it to the parent when asked, and hands the result to bind.
 * bind looks up each required child by id, wraps the two included sub-layouts in their own
 * bindings, and passes everything to the constructor. Any absent child ends bind with a
 * NullPointerException that names the missing id, so bind either returns a complete binding or
 * throws.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.BetterRecyclerView;

public final class CarouselNetworkCardsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BetterRecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, since bind fills this field by casting the root itself.
   */
  @NonNull
  public final RelativeLayout sectionBody;

  @NonNull
  public final IncludeLayoutNoNewContactsEmptyStateBinding sectionEmptyView;

  @NonNull
  public final IncludeGenericLoadingBinding sectionLoadingView;

  public CarouselNetworkCardsBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static CarouselNetworkCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the returned view stays
    // this layout's own root; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.carousel_network_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselNetworkCardsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as the section body; a root that is not a RelativeLayout fails here with
      // ClassCastException rather than the missing-view error.
      RelativeLayout sectionBody = (RelativeLayout) rootView;

      id = R.id.section_empty_view;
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

      return new CarouselNetworkCardsBinding((RelativeLayout) rootView, recyclerView, sectionBody,
          binding_sectionEmptyView, binding_sectionLoadingView);
    }
    // Reached only via break; for example, with recycler_view found but section_empty_view absent,
    // id still holds R.id.section_empty_view and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
