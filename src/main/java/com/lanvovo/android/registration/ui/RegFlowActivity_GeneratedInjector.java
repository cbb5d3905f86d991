/*
 * Type the generated component is cast to so a RegFlowActivity can be injected.
 */
package com.lanvovo.android.registration.ui;

public interface RegFlowActivity_GeneratedInjector {
  void injectRegFlowActivity(RegFlowActivity activity);
}
