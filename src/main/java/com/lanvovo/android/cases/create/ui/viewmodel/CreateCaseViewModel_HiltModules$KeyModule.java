/*
 * Returns the fully qualified class name of CreateCaseViewModel as a constant string key, with no
 * state.
 */
package com.lanvovo.android.cases.create.ui.viewmodel;

public final class CreateCaseViewModel_HiltModules$KeyModule {
  private CreateCaseViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel";
  }
}
