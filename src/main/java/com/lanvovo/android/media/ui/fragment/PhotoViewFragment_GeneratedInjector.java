/*
 * Declares the injection entry point that fills a PhotoViewFragment's injected fields.
 */
package com.lanvovo.android.media.ui.fragment;

public interface PhotoViewFragment_GeneratedInjector {
  void injectPhotoViewFragment(PhotoViewFragment photoViewFragment);
}
