/*
 * Returns a fixed string naming the view model class; the private constructor blocks
 * instantiation.
 */
package com.lanvovo.android.registration.viewmodel;

public final class ConsentRegFlowViewModel_HiltModules$KeyModule {
  private ConsentRegFlowViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel";
  }
}
