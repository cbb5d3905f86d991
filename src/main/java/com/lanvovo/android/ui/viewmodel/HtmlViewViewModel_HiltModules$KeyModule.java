/*
 * Supplies the fully qualified HtmlViewViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class HtmlViewViewModel_HiltModules$KeyModule {
  private HtmlViewViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.HtmlViewViewModel";
  }
}
