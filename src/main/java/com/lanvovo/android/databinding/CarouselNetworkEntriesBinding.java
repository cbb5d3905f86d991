/*
 * Wraps the carousel_network_entries layout, whose only required child is an included common
 * layout bound through CarouselCommonLayoutBinding. inflate builds the tree detached, adds it to
 * parent when asked, and calls bind. bind either returns a binding that holds the root and the
 * nested binding, or throws NullPointerException naming the absent id.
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

public final class CarouselNetworkEntriesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CarouselCommonLayoutBinding commonLayout;

  public CarouselNetworkEntriesBinding(@NonNull RelativeLayout rootView,
      @NonNull CarouselCommonLayoutBinding commonLayout) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselNetworkEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so bind gets the right view; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_network_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselNetworkEntriesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_layout;
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      CarouselCommonLayoutBinding binding_commonLayout = CarouselCommonLayoutBinding.bind(commonLayout);

      // The root cast assumes the layout's top view is a RelativeLayout; otherwise a
      // ClassCastException escapes instead of the missing-view error.
      return new CarouselNetworkEntriesBinding((RelativeLayout) rootView, binding_commonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
