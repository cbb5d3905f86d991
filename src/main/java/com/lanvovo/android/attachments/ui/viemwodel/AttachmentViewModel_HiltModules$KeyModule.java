/*
 * Supplies the fully qualified AttachmentViewModel class name as a key string; the class cannot be
 * instantiated.
 */
package com.lanvovo.android.attachments.ui.viemwodel;

public final class AttachmentViewModel_HiltModules$KeyModule {
  private AttachmentViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel";
  }
}
