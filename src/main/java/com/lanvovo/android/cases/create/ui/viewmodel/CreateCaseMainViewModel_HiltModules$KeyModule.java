/*
 * Returns the fully qualified class name of CreateCaseMainViewModel as a constant string key, with
 * no state.
 */
package com.lanvovo.android.cases.create.ui.viewmodel;

public final class CreateCaseMainViewModel_HiltModules$KeyModule {
  private CreateCaseMainViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel";
  }
}
