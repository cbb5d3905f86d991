/*
 * Binds the activity_create_patient_case layout to a typed object holding its FrameLayout root,
 * its export_content FragmentContainerView and its generic_loading FrameLayout. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds each child by id and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class ActivityCreatePatientCaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView exportContent;

  @NonNull
  public final FrameLayout genericLoading;

  public ActivityCreatePatientCaseBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView exportContent, @NonNull FrameLayout genericLoading) {
    this.rootView = rootView;
    this.exportContent = exportContent;
    this.genericLoading = genericLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePatientCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePatientCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so addView on a null parent fails when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_patient_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePatientCaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A missing view breaks out to the error path below with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.export_content;
      FragmentContainerView exportContent = ViewBindings.findChildViewById(rootView, id);
      if (exportContent == null) {
        break missingId;
      }

      id = R.id.generic_loading;
      FrameLayout genericLoading = ViewBindings.findChildViewById(rootView, id);
      if (genericLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityCreatePatientCaseBinding((FrameLayout) rootView, exportContent,
          genericLoading);
    }
    // The resource name of the failed id is looked up only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
