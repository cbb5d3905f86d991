/*
 * Supplies the fully qualified MediaPagerViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class MediaPagerViewModel_HiltModules$KeyModule {
  private MediaPagerViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.MediaPagerViewModel";
  }
}
