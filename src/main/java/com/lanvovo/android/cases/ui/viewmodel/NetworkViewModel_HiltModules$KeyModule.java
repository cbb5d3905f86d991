/*
 * Supplies the fully qualified class name of NetworkViewModel as a constant string key.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class NetworkViewModel_HiltModules$KeyModule {
  private NetworkViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.ui.viewmodel.NetworkViewModel";
  }
}
