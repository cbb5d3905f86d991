/*
 * Takes an MLScannerActivity instance and supplies its injected dependencies.
 */
package com.lanvovo.android.ui.util.mlkit;

public interface MLScannerActivity_GeneratedInjector {
  void injectMLScannerActivity(MLScannerActivity mLScannerActivity);
}
