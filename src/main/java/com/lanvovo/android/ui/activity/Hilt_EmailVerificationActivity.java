/*
 * Hilt base for EmailVerificationActivity: inject() casts this to a component holder, takes its
 * generated component as the activity's injector and fills the @Inject fields, guarded by the
 * injected flag so repeat calls do nothing. Unlike the chat-case base it passes no layout id; the
 * subclass supplies one through getLayoutResId().
 */
package com.lanvovo.android.ui.activity;

import android.os.Bundle;

import com.lanvovo.android.base.ui.activity.LanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the event bus and account control before LanvovoActivity.onCreate, which the subclass
 * relies on.
 */
public abstract class Hilt_EmailVerificationActivity extends LanvovoActivity {
  public boolean injected = false;

  public Hilt_EmailVerificationActivity() {
    super();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((EmailVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectEmailVerificationActivity(UnsafeCasts.<EmailVerificationActivity>unsafeCast(this));
    }
  }
}
