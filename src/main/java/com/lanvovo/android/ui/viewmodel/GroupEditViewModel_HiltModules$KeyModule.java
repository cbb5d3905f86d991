/*
 * Supplies the fully qualified GroupEditViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class GroupEditViewModel_HiltModules$KeyModule {
  private GroupEditViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.GroupEditViewModel";
  }
}
