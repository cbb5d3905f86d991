/*
 * Returns the fully qualified MediaViewerViewModel class name as a constant string from a static
 * method.
 */
package com.lanvovo.android.media.ui.viewmodel;

public final class MediaViewerViewModel_HiltModules$KeyModule {

  private MediaViewerViewModel_HiltModules$KeyModule() {
  }

    public static String provide() {
    return "com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel";
  }
}
