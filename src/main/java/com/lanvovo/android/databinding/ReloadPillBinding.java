/*
 * Binds a reload pill: a ConstraintLayout root, also exposed as reloadHolder, that contains a
 * ConstraintLayout with the reload_pill ID. bind casts the root and finds the one child. It throws
 * a NullPointerException with that ID's resource name when the child is absent.
 */
package com.lanvovo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class ReloadPillBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reloadHolder;

  @NonNull
  public final ConstraintLayout reloadPill;

  public ReloadPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reloadHolder, @NonNull ConstraintLayout reloadPill) {
    this.rootView = rootView;
    this.reloadHolder = reloadHolder;
    this.reloadPill = reloadPill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadPillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is the root itself and is cast before any lookup, so a root of the wrong type
      // fails here with ClassCastException.
      ConstraintLayout reloadHolder = (ConstraintLayout) rootView;

      id = R.id.reload_pill;
      ConstraintLayout reloadPill = ViewBindings.findChildViewById(rootView, id);
      if (reloadPill == null) {
        break missingId;
      }

      return new ReloadPillBinding((ConstraintLayout) rootView, reloadHolder, reloadPill);
    }
    // The only ID that can reach this point is R.id.reload_pill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
