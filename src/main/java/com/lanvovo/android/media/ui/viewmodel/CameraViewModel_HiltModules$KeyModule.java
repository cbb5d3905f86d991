/*
 * Returns the fully qualified CameraViewModel class name as a constant string from a static
 * method.
 */
package com.lanvovo.android.media.ui.viewmodel;

public final class CameraViewModel_HiltModules$KeyModule {

  private CameraViewModel_HiltModules$KeyModule() {
  }

    public static String provide() {
    return "com.lanvovo.android.media.ui.viewmodel.CameraViewModel";
  }
}
