/*
 * Supplies the fully qualified class name of DialogViewModel as a constant key.
 */
package com.lanvovo.android.cases.ui.viewmodel;

public final class DialogViewModel_HiltModules$KeyModule {
  private DialogViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.cases.ui.viewmodel.DialogViewModel";
  }
}
