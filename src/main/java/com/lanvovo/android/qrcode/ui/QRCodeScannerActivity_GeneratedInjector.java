/*
 * Declares the injection entry point that Hilt_QRCodeScannerActivity.inject calls on its
 * component.
 */
package com.lanvovo.android.qrcode.ui;

public interface QRCodeScannerActivity_GeneratedInjector {
  void injectQRCodeScannerActivity(QRCodeScannerActivity qRCodeScannerActivity);
}
