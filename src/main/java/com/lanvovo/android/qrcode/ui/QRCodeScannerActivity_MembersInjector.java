/*
 * Assigns each of the scanner activity's four @Inject fields directly from a supplied dependency,
 * with one static setter per field. The fields are package-private, so these setters must stay in
 * the same package as QRCodeScannerActivity to reach them.
 */
package com.lanvovo.android.qrcode.ui;

import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.util.EventBus;

public abstract class QRCodeScannerActivity_MembersInjector {
  public static void injectEventBus(QRCodeScannerActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCloudControl(QRCodeScannerActivity instance, CloudControl cloudControl) {
    instance.cloudControl = cloudControl;
  }

  public static void injectAccountControl(QRCodeScannerActivity instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectMediaControl(QRCodeScannerActivity instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
