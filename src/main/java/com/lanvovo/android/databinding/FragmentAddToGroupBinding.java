/*
 * Binds the fragment_add_to_group layout: a ConstraintLayout root holding an included add-group
 * row and a RecyclerView for the contact list. inflate builds the tree detached, optionally adds
 * it to parent, and calls bind. bind wraps the included row in RowAddGroupBtnBinding, finds the
 * RecyclerView, and builds the binding. The first missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentAddToGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowAddGroupBtnBinding buttonAddInclude;

  @NonNull
  public final RecyclerView contactListRecyclerview;

  public FragmentAddToGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowAddGroupBtnBinding buttonAddInclude,
      @NonNull RecyclerView contactListRecyclerview) {
    this.rootView = rootView;
    this.buttonAddInclude = buttonAddInclude;
    this.contactListRecyclerview = contactListRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the ConstraintLayout root that bind expects; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToGroupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_add_include;
      View buttonAddInclude = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddInclude == null) {
        break missingId;
      }
      // The row is wrapped before the RecyclerView is looked up, so RowAddGroupBtnBinding.bind
      // runs even when the list turns out to be missing.
      RowAddGroupBtnBinding binding_buttonAddInclude = RowAddGroupBtnBinding.bind(buttonAddInclude);

      id = R.id.contact_list_recyclerview;
      RecyclerView contactListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contactListRecyclerview == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new FragmentAddToGroupBinding((ConstraintLayout) rootView, binding_buttonAddInclude,
          contactListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
