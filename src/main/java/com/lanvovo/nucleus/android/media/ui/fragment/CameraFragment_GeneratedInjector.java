/*
 * Declares one method through which a CameraFragment receives its injected dependencies.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
