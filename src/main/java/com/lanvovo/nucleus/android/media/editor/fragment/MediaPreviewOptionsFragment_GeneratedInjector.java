package com.lanvovo.nucleus.android.media.editor.fragment;

/**
 * Hilt entry point that performs member injection on a MediaPreviewOptionsFragment.
 */
public interface MediaPreviewOptionsFragment_GeneratedInjector {
  void injectMediaPreviewOptionsFragment(MediaPreviewOptionsFragment mediaPreviewOptionsFragment);
}
