/*
 * Supplies the fully qualified AttachmentsViewPagerViewModel class name as a key string; the class
 * cannot be instantiated.
 */
package com.lanvovo.android.attachments.ui.viemwodel;

public final class AttachmentsViewPagerViewModel_HiltModules$KeyModule {
  private AttachmentsViewPagerViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel";
  }
}
