/*
 * Base for HtmlViewActivity that injects its dependencies once a context exists. The constructor
 * registers a context-available listener that calls inject, which hands this activity to the Hilt
 * component through HtmlViewActivity_GeneratedInjector. The layout id goes straight to
 * VmToolbarActivity.
 */
package com.lanvovo.android.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HtmlViewActivity extends VmToolbarActivity {
  public boolean injected = false;

  public Hilt_HtmlViewActivity(int contentLayoutId) {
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

  @Override
  public void inject() {
    // The injected flag ensures a repeated callback or explicit call injects only once.
    if (injected) {
      return;
    }
    injected = true;
    ((HtmlViewActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
        .injectHtmlViewActivity(UnsafeCasts.<HtmlViewActivity>unsafeCast(this));
  }
}
