/*
 * Declares the one method that receives a MediaGalleryFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface MediaGalleryFragment_GeneratedInjector {
  void injectMediaGalleryFragment(MediaGalleryFragment MediaGalleryFragment);
}
