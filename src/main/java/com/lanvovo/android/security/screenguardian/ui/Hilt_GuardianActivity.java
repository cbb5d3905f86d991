package com.lanvovo.android.security.screenguardian.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.LanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for GuardianActivity. It injects once, when a context first becomes available.
 */
public abstract class Hilt_GuardianActivity extends LanvovoActivity {
  public boolean injected = false;
  public Hilt_GuardianActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Deferred to the context-available callback because the component is not ready while the
    // constructor runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Guard keeps repeated context callbacks from injecting twice.
    if (injected) {
      return;
    }
    injected = true;
    ((GuardianActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectGuardianActivity((GuardianActivity) UnsafeCasts.<Object>unsafeCast(this));
  }
}
