/*
 * Supplies the fully qualified class name of MediaViewerSessionViewModel as a string key.
 */
package com.lanvovo.android.ui.util;

public final class MediaViewerSessionViewModel_HiltModules$KeyModule {
  private MediaViewerSessionViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.util.MediaViewerSessionViewModel";
  }
}
