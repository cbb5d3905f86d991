/*
 * Adds field injection to the QR scanner activity by hooking a context-available listener that
 * calls inject, which asks the component's injector to fill the activity's fields.
 */
package com.lanvovo.android.qrcode.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.ui.util.mlkit.MLScannerActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QRCodeScannerActivity extends MLScannerActivity {
  public boolean injected = false;

  public Hilt_QRCodeScannerActivity() {
    super();
    // AndroidX dispatches this listener while the activity is being created, so the fields are
    // already set when the subclass's onCreate uses them after super.onCreate.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // While the flag stays set, a second call does nothing, whether it comes from the listener or
    // from elsewhere.
    if (!injected) {
      injected = true;
      ((QRCodeScannerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectQRCodeScannerActivity((QRCodeScannerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
