/*
 * Binds the case access list screen: a CoordinatorLayout root holding an app bar, a toolbar and a
 * RecyclerView list. inflate builds the views and hands the root to bind. bind looks up appbar,
 * case_access_list and toolbar in that order, and throws a NullPointerException naming the first
 * id that is absent.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanvovo.android.R;

public final class FragmentCaseAccessListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView caseAccessList;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentCaseAccessListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView caseAccessList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.caseAccessList = caseAccessList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseAccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached at inflation; parent only supplies layout parameters. addView below
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_case_access_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseAccessListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If appbar and case_access_list are found but toolbar is not,
    // the break leaves id at toolbar for the message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.case_access_list;
      RecyclerView caseAccessList = ViewBindings.findChildViewById(rootView, id);
      if (caseAccessList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new FragmentCaseAccessListBinding((CoordinatorLayout) rootView, appbar,
          caseAccessList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
