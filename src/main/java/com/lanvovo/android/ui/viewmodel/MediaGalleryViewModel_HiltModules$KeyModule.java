/*
 * Supplies the fully qualified MediaGalleryViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class MediaGalleryViewModel_HiltModules$KeyModule {
  private MediaGalleryViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel";
  }
}
