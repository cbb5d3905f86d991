/*
 * Base activity for IdVerificationActivity that fills its dependencies through Hilt. The
 * constructor registers a context-available listener, and that listener calls inject. Inject
 * reaches the Hilt component through GeneratedComponentManagerHolder and hands this activity to
 * its injector.
 */
package com.lanvovo.android.profile.verification.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IdVerificationActivity extends BaseMainActivity {
  public Hilt_IdVerificationActivity(int contentLayoutId) {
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
    // The flag is set before the injector call, so a repeated callback or an explicit call to
    // inject skips the work.
    if (!injected) {
      injected = true;
      ((IdVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIdVerificationActivity(UnsafeCasts.<IdVerificationActivity>unsafeCast(this));
    }
  }
}
