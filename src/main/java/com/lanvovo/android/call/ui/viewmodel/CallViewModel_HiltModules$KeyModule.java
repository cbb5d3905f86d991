/*
 * Supplies the class-name string that serves as CallViewModel's key; the private constructor means
 * the class has no instances.
 */
package com.lanvovo.android.call.ui.viewmodel;

public final class CallViewModel_HiltModules$KeyModule {
  /**
   * Provides the key of {@link com.lanvovo.android.call.ui.viewmodel.CallViewModel}.
   */
  public static String provide() {
    return "com.lanvovo.android.call.ui.viewmodel.CallViewModel";
  }

  private CallViewModel_HiltModules$KeyModule() {
  }
}
