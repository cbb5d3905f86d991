/*
 * Declares one method through which a MediaViewerFragment receives its injected dependencies.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

public interface MediaViewerFragment_GeneratedInjector {
  void injectMediaViewerFragment(MediaViewerFragment mediaViewerFragment);
}
