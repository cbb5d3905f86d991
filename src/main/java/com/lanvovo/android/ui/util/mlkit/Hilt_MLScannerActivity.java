/*
 * Injects an MLScannerActivity's dependencies once per instance. The constructor registers a
 * listener that calls inject when a context becomes available. inject then looks up the injector
 * from the activity's component and passes the activity to it.
 */
package com.lanvovo.android.ui.util.mlkit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.LanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MLScannerActivity extends LanvovoActivity {
  public boolean injected = false;

  public Hilt_MLScannerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag turns repeated calls into no-ops, so the activity is injected at most once.
    if (!injected) {
      injected = true;
      MLScannerActivity_GeneratedInjector injector = ((MLScannerActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent());
      MLScannerActivity mLScannerActivity = UnsafeCasts.<MLScannerActivity>unsafeCast(this);
      injector.injectMLScannerActivity(mLScannerActivity);
    }
  }
}
