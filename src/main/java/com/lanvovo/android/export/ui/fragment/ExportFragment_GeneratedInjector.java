/*
 * Declares one method, injectExportFragment, which takes an ExportFragment and returns nothing.
 */
package com.lanvovo.android.export.ui.fragment;

public interface ExportFragment_GeneratedInjector {
  void injectExportFragment(ExportFragment exportFragment);
}
