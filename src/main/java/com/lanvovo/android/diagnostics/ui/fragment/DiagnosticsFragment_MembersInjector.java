/*
 * Assigns each injected dependency straight into the DiagnosticsFragment's public fields, one
 * static method per field: diagnosticsControl, cloudControl and sharedPreferences. The fragment
 * reads all three in loadData and its row actions, so they must be set before the activity is
 * created.
 */
package com.lanvovo.android.diagnostics.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.control.CloudControl;
import com.lanvovo.nucleus.android.control.DiagnosticsControl;

public final class DiagnosticsFragment_MembersInjector {
  public static void injectDiagnosticsControl(DiagnosticsFragment instance,
      DiagnosticsControl diagnosticsControl) {
    instance.diagnosticsControl = diagnosticsControl;
  }

  public static void injectCloudControl(DiagnosticsFragment instance, CloudControl cloudControl) {
    instance.cloudControl = cloudControl;
  }

  public static void injectSharedPreferences(DiagnosticsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
