/*
 * Binds the row_choose_network layout: a ConstraintLayout root with an inner container, a
 * disableLayer view, an icon, a selected checkmark and a specialism label. inflate builds the tree
 * and passes it to bind. bind looks up the five ids in order and either constructs the binding or
 * throws a NullPointerException naming the first missing id. The binding only stores these views
 * and changes none of their visibility or state.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

/**
 * container is a second ConstraintLayout below the root, so getRoot and container are distinct
 * views.
 */
public final class RowChooseNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View disableLayer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView specialism;

  public RowChooseNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View disableLayer, @NonNull ImageView icon,
      @NonNull ImageView selectedCheckmark, @NonNull TextView specialism) {
    this.rootView = rootView;
    this.container = container;
    this.disableLayer = disableLayer;
    this.icon = icon;
    this.selectedCheckmark = selectedCheckmark;
    this.specialism = specialism;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.row_choose_network, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseNetworkBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    // Ids are checked as container, disable_layer, icon, selected_checkmark, specialism. For
    // example, if icon and specialism are both missing, the error names icon.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.disable_layer;
      // disable_layer is found as a plain View, so any view type in the layout satisfies this
      // lookup.
      View disableLayer = ViewBindings.findChildViewById(rootView, id);
      if (disableLayer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selected_checkmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.specialism;
      TextView specialism = ViewBindings.findChildViewById(rootView, id);
      if (specialism == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new RowChooseNetworkBinding((ConstraintLayout) rootView, container, disableLayer, icon,
          selectedCheckmark, specialism);
    }
    // Reached only by a break, so id holds the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
