/*
 * Base activity that runs Hilt field injection once, when the activity's context first becomes
 * available. The constructor registers a context-available listener that calls inject(). inject()
 * casts this to a GeneratedComponentManagerHolder and passes the activity to the
 * CreatePatientCaseActivity injector.
 */
package com.lanvovo.android.patientcases.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreatePatientCaseActivity extends DefaultLanvovoActivity {
  /**
   * Guards inject() so later calls, whether from the listener or a subclass, return without
   * injecting the same activity twice.
   */
  public boolean injected = false;

  public Hilt_CreatePatientCaseActivity() {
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
    if (injected) {
      return;
    }
    // Set before the component call, so a repeated call during injection also returns early.
    injected = true;
    ((CreatePatientCaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCreatePatientCaseActivity(UnsafeCasts.<CreatePatientCaseActivity>unsafeCast(this));
  }
}
