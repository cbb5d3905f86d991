/*
 * Declares one method, injectExportInProgressFragment, which takes an ExportInProgressFragment and
 * returns nothing.
 */
package com.lanvovo.android.export.ui.fragment;

public interface ExportInProgressFragment_GeneratedInjector {
  void injectExportInProgressFragment(ExportInProgressFragment exportInProgressFragment);
}
