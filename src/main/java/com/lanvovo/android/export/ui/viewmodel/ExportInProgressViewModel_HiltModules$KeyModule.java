/*
 * Holds one static method that returns the fully qualified name of ExportInProgressViewModel as a
 * string; the private constructor stops the class from being instantiated.
 */
package com.lanvovo.android.export.ui.viewmodel;

public final class ExportInProgressViewModel_HiltModules$KeyModule {
  private ExportInProgressViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel";
  }
}
