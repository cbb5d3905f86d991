/*
 * Hilt hook that performs member injection into a ShareActivity.
 */
package com.lanvovo.android.ui.activity;

public interface ShareActivity_GeneratedInjector {
  void injectShareActivity(ShareActivity activity);
}
