/*
 * Wires CallActivity into Hilt: each constructor registers a listener that calls inject() once the
 * activity's context is available, and inject() asks this object, as a
 * GeneratedComponentManagerHolder, for its component and passes the activity to
 * CallActivity_GeneratedInjector.
 */
package com.lanvovo.android.call.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CallActivity extends DefaultLanvovoActivity {
   public boolean injected = false;

   public Hilt_CallActivity() {
      super();
      _initHiltInternal();
   }

   public Hilt_CallActivity(int contentLayoutId) {
      super(contentLayoutId);
      _initHiltInternal();
   }

   public final void _initHiltInternal() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
   }

   @Override
   public void inject() {
      // The flag keeps injection to one run even if the listener fires again or inject() is called
      // directly.
      if (!injected) {
        injected = true;
        CallActivity_GeneratedInjector injector = ((CallActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        CallActivity callActivity = UnsafeCasts.unsafeCast(this);
        injector.injectCallActivity(callActivity);
      }
   }
}
