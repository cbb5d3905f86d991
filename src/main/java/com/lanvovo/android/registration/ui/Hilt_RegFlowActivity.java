/*
 * Base class for RegFlowActivity that injects its dependencies exactly once. The constructor
 * registers a listener that calls inject() when a context becomes available. inject() fetches the
 * generated component and passes it this instance cast to RegFlowActivity.
 */
package com.lanvovo.android.registration.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegFlowActivity extends BaseActivity {
  public boolean injected = false;
  public Hilt_RegFlowActivity() {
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
    if (injected) {
      return;
    }
    // The flag is set before injecting, so any later call, from the listener or elsewhere, returns
    // early.
    injected = true;
    ((RegFlowActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRegFlowActivity((RegFlowActivity) UnsafeCasts.<Object>unsafeCast(this));
  }
}
