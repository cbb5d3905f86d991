/*
 * Declares the entry point that Hilt's fragment component uses to fill the QR code info fragment's
 * injected fields.
 */
package com.lanvovo.android.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Names QRCodeInfoFragment as the originating class for Hilt's processing.
 */
@OriginatingElement(
    topLevelClass = QRCodeInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QRCodeInfoFragment_GeneratedInjector {
  /**
   * Hilt entry point used to inject this fragment's fields when the fragment component is created.
   */
  void injectQRCodeInfoFragment(QRCodeInfoFragment qRCodeInfoFragment);
}
