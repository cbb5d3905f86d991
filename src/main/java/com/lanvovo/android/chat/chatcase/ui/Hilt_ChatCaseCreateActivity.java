/*
 * Base activity that fills in ChatCaseCreateActivity's members once its context becomes available.
 * Both constructors register a context-available listener that calls inject(). inject() casts the
 * activity to a component holder, asks it for the component and hands the activity to that
 * component's injector method.
 */
package com.lanvovo.android.chat.chatcase.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatCaseCreateActivity extends DefaultLanvovoActivity {
  public boolean injected = false;

  public Hilt_ChatCaseCreateActivity() {
    _initHiltInternal();
  }

  public Hilt_ChatCaseCreateActivity(int contentLayoutId) {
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
    // Setting the flag before injecting means every later inject() call does nothing, so members
    // are injected at most once.
    if (!injected) {
      injected = true;
      ((ChatCaseCreateActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChatCaseCreateActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
