/*
 * Declares the one method that fills the injected fields of a DownloadHistoryFragment instance.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface DownloadHistoryFragment_GeneratedInjector {
  void injectDownloadHistoryFragment(DownloadHistoryFragment downloadHistoryFragment);
}
