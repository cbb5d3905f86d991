/*
 * Adds a context-available listener in the constructor that calls inject(), which then hands this
 * activity, cast to SettingsActivity, to SettingsActivity_GeneratedInjector through its own
 * generated component.
 */
package com.lanvovo.android.settings.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * An activity inheriting from this class gets its members injected by Hilt
 * once its context becomes available.
 */
public abstract class Hilt_SettingsActivity extends DefaultLanvovoActivity {

  public boolean injected = false;

  public Hilt_SettingsActivity() {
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
    // The flag turns every call after the first into a no-op, so a repeated context callback or a
    // direct call never injects twice.
    if (this.injected) {
      return;
    }
    // The flag is set before the component call, so if that call throws, a later inject() will not
    // retry it.
    this.injected = true;
    ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
  }
}
