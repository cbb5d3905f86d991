/*
 * Base for ChatCaseCreateActivity that passes the layout id up to DefaultLanvovoActivity and has
 * the generated component inject the activity before the parent onCreate runs.
 */
package com.lanvovo.android.ui.activity;

import android.os.Bundle;

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatCaseCreateActivity extends DefaultLanvovoActivity {
  /**
   * Guards inject() so that repeated calls, from onCreate or elsewhere, inject only once.
   */
  public boolean injected = false;

  public Hilt_ChatCaseCreateActivity(int containerViewLayoutId) {
    super(containerViewLayoutId);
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
      ((ChatCaseCreateActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectChatCaseCreateActivity(UnsafeCasts.<ChatCaseCreateActivity>unsafeCast(this));
    }
  }
}
