/*
 * Wraps the carousel_contact_entries layout, whose only required child is the common_layout
 * include. bind finds that include and delegates to CarouselCommonLayoutBinding.bind, so the list,
 * loading and empty views are reached through commonLayout, and a view missing inside the include
 * raises its error from that nested bind.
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

public final class CarouselContactEntriesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding; its rootView is the common_layout view, not this binding's root.
   */
  @NonNull
  public final CarouselCommonLayoutBinding commonLayout;

  public CarouselContactEntriesBinding(@NonNull RelativeLayout rootView,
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
  public static CarouselContactEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, as bind's RelativeLayout
    // cast requires.
    View root = inflater.inflate(R.layout.carousel_contact_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselContactEntriesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.common_layout;
      // Found by ID under the root, then passed to the nested bind, which needs this view to be a
      // RelativeLayout.
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      CarouselCommonLayoutBinding binding_commonLayout = CarouselCommonLayoutBinding.bind(commonLayout);

      return new CarouselContactEntriesBinding((RelativeLayout) rootView, binding_commonLayout);
    }
    // Reached only when common_layout itself is absent; IDs missing inside the include throw from
    // CarouselCommonLayoutBinding.bind, naming that inner ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
