/*
 * Binds the row_topic layout, exposing its ConstraintLayout root and four required children.
 * inflate creates the layout and calls bind. bind looks them up in the order container,
 * disable_layer, selected_checkmark, specialism, and throws with the resource name of the first
 * one not found.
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

public final class RowTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View disableLayer;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView specialism;

  public RowTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View disableLayer,
      @NonNull ImageView selectedCheckmark, @NonNull TextView specialism) {
    this.rootView = rootView;
    this.container = container;
    this.disableLayer = disableLayer;
    this.selectedCheckmark = selectedCheckmark;
    this.specialism = specialism;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each null lookup breaks here to the throw with id still naming the failed view; with
    // container and disable_layer present but selected_checkmark absent, the message names
    // selected_checkmark and specialism is never looked up.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.disable_layer;
      View disableLayer = ViewBindings.findChildViewById(rootView, id);
      if (disableLayer == null) {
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

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new RowTopicBinding((ConstraintLayout) rootView, container, disableLayer,
          selectedCheckmark, specialism);
    }
    // The id left by the failed lookup is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
