/*
 * Base for MainActivity that injects its dependencies once a context exists. The constructor
 * registers a context-available listener that calls inject, which hands this activity to the Hilt
 * component through MainActivity_GeneratedInjector.
 */
package com.lanvovo.android.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.LanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends LanvovoActivity {
  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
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
    // The injected flag ensures a repeated callback or explicit call injects only once.
    if (injected) {
      return;
    }
    injected = true;
    ((MainActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
        .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
