/*
 * Contract the Hilt component implements to inject MainActivity's dependencies.
 */
package com.lanvovo.android.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
