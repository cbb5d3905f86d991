/*
 * Supplies the fully qualified class name of CreateCaseViewModel as a constant string key.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class CreateCaseViewModel_HiltModules$KeyModule {
  private CreateCaseViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.ui.viewmodel.CreateCaseViewModel";
  }
}
