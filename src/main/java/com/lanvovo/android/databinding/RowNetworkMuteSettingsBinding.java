/*
 * Wraps a view tree inflated from row_network_mute_settings, giving typed access to its
 * LinearLayout root, the btn_mute image and the tv_topic_name text. inflate creates the tree and
 * delegates to bind, which looks up both children and fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowNetworkMuteSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final TextView tvTopicName;

  public RowNetworkMuteSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMute, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNetworkMuteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent is only used for layout
    // params until the optional addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.row_network_mute_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNetworkMuteSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btn_mute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // when both children were found.
      return new RowNetworkMuteSettingsBinding((LinearLayout) rootView, btnMute, tvTopicName);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
