/*
 * Wraps an already inflated ConstraintLayout row and exposes its one nested button row as a
 * RowRegularBtnDarkBinding. Only bind is offered, so the caller supplies the view; bind finds the
 * child by id, binds it in turn, and throws if it is absent.
 */
package com.lanvovo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowAddGroupBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowRegularBtnDarkBinding btnAddGroup;

  public RowAddGroupBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowRegularBtnDarkBinding btnAddGroup) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddGroupBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.btn_add_group;
      View btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }
      RowRegularBtnDarkBinding binding_btnAddGroup = RowRegularBtnDarkBinding.bind(btnAddGroup);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RowAddGroupBtnBinding((ConstraintLayout) rootView, binding_btnAddGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
