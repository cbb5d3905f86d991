/*
 * Injects dependencies into MediaViewerActivity once its context becomes available. The
 * constructor registers a listener that calls inject(), which takes the component from the
 * activity as a GeneratedComponentManagerHolder and passes the activity to
 * injectMediaViewerActivity.
 */
package com.lanvovo.android.media.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.ui.util.ImmersiveModeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MediaViewerActivity extends ImmersiveModeActivity {
  public boolean injected = false;

  public Hilt_MediaViewerActivity() {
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
    ((MediaViewerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMediaViewerActivity((MediaViewerActivity) UnsafeCasts.unsafeCast(this));
  }
}
