/*
 * Base activity that fills in ChatActivity's members once its context becomes available. Both
 * constructors register a context-available listener that calls inject(). inject() casts the
 * activity to a component holder, asks it for the component and passes the activity to that
 * component's injector method.
 */
package com.lanvovo.android.chat.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatActivity extends DefaultLanvovoActivity {
  public boolean injected = false;

  public Hilt_ChatActivity() {
    _initHiltInternal();
  }

  public Hilt_ChatActivity(int contentLayoutId) {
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
    // Because the flag is set first, any later inject() call is a no-op and members are injected
    // only once.
    if (!injected) {
      injected = true;
      ((ChatActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChatActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
