/*
 * Binds a network-info panel: a logo image, a name label and a topics label inside a
 * ConstraintLayout root that also serves as the panel view. bind searches the root's children for
 * the three IDs and casts the root for the panel. It throws a NullPointerException naming the
 * first missing child ID.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class NetworkInfoBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This view.
   */
  @NonNull
  public final ConstraintLayout networkInfo;

  @NonNull
  public final ImageView imgNetworkLogo;

  @NonNull
  public final TextView topics;

  @NonNull
  public final TextView tvNetworkName;

  /**
   * The constructor takes the logo before the panel, unlike the field order above, so callers
   * passing arguments by position must follow this parameter list.
   */
  public NetworkInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNetworkLogo, @NonNull ConstraintLayout networkInfo,
      @NonNull TextView topics, @NonNull TextView tvNetworkName) {
    this.rootView = rootView;
    this.imgNetworkLogo = imgNetworkLogo;
    this.networkInfo = networkInfo;
    this.topics = topics;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_network_logo;
      ImageView imgNetworkLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkLogo == null) {
        break missingId;
      }

      // rootView and networkInfo end up as the same object. The cast comes before the remaining
      // lookups, so a root that is not a ConstraintLayout fails here before topics is checked.
      ConstraintLayout networkInfo = (ConstraintLayout) rootView;

      id = R.id.topics;
      TextView topics = ViewBindings.findChildViewById(rootView, id);
      if (topics == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new NetworkInfoBinding((ConstraintLayout) rootView, imgNetworkLogo, networkInfo, topics,
          tvNetworkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
