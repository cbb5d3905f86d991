package com.lanvovo.android.profile.verification.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerificationActivity extends DefaultLanvovoActivity {
  public Hilt_VerificationActivity(boolean displayHomeAsUp) {
    super(0, displayHomeAsUp);
    // Registering here ensures the callback exists before the activity's context is attached.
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
    // Only the first call reaches the component; every later call does nothing.
    if (!injected) {
      injected = true;
      ((VerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVerificationActivity(UnsafeCasts.<VerificationActivity>unsafeCast(this));
    }
  }
}
