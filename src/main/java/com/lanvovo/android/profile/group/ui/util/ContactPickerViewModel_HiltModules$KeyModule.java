/*
 * Returns the fully qualified ContactPickerViewModel class name as a constant string, from a class
 * that cannot be instantiated.
 */
package com.lanvovo.android.profile.group.ui.util;

public final class ContactPickerViewModel_HiltModules$KeyModule {
  private ContactPickerViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel";
  }
}
