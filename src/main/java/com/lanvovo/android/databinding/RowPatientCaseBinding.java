/*
 * Binds row_patient_case, a LinearLayout root holding a ComposeView found by patient_case_row.
 * pcRowRoot is the root itself rather than a separate child, so the binding resolves only one id;
 * inflate creates the tree and defers to bind.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowPatientCaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView patientCaseRow;

  @NonNull
  public final LinearLayout pcRowRoot;

  public RowPatientCaseBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView patientCaseRow, @NonNull LinearLayout pcRowRoot) {
    this.rootView = rootView;
    this.patientCaseRow = patientCaseRow;
    this.pcRowRoot = pcRowRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPatientCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's root and uses parent only for layout
    // params; the branch below attaches it when asked.
    View root = inflater.inflate(R.layout.row_patient_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPatientCaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.patient_case_row;
      ComposeView patientCaseRow = ViewBindings.findChildViewById(rootView, id);
      if (patientCaseRow == null) {
        break missingId;
      }

      // This aliases rootView, so pcRowRoot and getRoot() return the same LinearLayout.
      LinearLayout pcRowRoot = (LinearLayout) rootView;

      return new RowPatientCaseBinding((LinearLayout) rootView, patientCaseRow, pcRowRoot);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    // The message carries the resource name of patient_case_row, the only id that can be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
