/*
 * Declares the one method that injects dependencies into a PhotoViewFragment.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

public interface PhotoViewFragment_GeneratedInjector {
  void injectPhotoViewFragment(PhotoViewFragment photoViewFragment);
}
