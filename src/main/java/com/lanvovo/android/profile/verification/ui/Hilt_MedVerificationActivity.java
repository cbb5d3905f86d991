/*
 * Base activity for MedVerificationActivity that fills its dependencies through Hilt. The
 * constructor registers a context-available listener, and that listener calls inject. Inject
 * reaches the Hilt component through GeneratedComponentManagerHolder and hands this activity to
 * its injector.
 */
package com.lanvovo.android.profile.verification.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MedVerificationActivity extends BaseKotlinActivity {
  public Hilt_MedVerificationActivity(int contentLayoutId) {
    super(contentLayoutId);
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

  public boolean injected = false;

  @Override
  public void inject() {
    // The flag is set before the injector runs, so any later call, whether from a callback or a
    // subclass, does nothing.
    if (!injected) {
      injected = true;
      ((MedVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMedVerificationActivity(UnsafeCasts.<MedVerificationActivity>unsafeCast(this));
    }
  }
}
