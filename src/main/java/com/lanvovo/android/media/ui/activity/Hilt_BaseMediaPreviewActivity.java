/*
 * Injects dependencies into BaseMediaPreviewActivity once its context becomes available. The
 * constructor registers a listener that calls inject(), which takes the component from the
 * activity as a GeneratedComponentManagerHolder and passes the activity to
 * injectBaseMediaPreviewActivity.
 */
package com.lanvovo.android.media.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.NucleusActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseMediaPreviewActivity extends NucleusActivity {
  public boolean injected = false;

  public Hilt_BaseMediaPreviewActivity() {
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
    // The injected flag makes any later call return at once, so injection happens at most once.
    if (injected) {
      return;
    }
    injected = true;
    ((BaseMediaPreviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBaseMediaPreviewActivity((BaseMediaPreviewActivity) UnsafeCasts.unsafeCast(this));
  }
}
