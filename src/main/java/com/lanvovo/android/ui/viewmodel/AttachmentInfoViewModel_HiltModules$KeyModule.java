/*
 * Supplies the fully qualified AttachmentInfoViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class AttachmentInfoViewModel_HiltModules$KeyModule {
  private AttachmentInfoViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel";
  }
}
