/*
 * Hilt entry point declaring the method that injects WebSessionsFragment's fields.
 */
package com.lanvovo.android.ui.fragment;

public interface WebSessionsFragment_GeneratedInjector {
  void injectWebSessionsFragment(WebSessionsFragment webSessionsFragment);
}
