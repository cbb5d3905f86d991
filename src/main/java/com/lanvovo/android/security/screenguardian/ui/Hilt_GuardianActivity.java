/*
 * Base activity that supplies GuardianActivity with its dependencies from the activity component
 * and sends default view model creation through Hilt's factories. The component manager is created
 * lazily and at most once. Injection runs once, when the activity first has a context.
 */
package com.lanvovo.android.security.screenguardian.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for GuardianActivity, on AppCompatActivity: the component's injectGuardianActivity2
 * sets only the activity's own securityRepository, no base fields. It injects once, when a context
 * first becomes available.
 */
public abstract class Hilt_GuardianActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees a non-null manager also sees it fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_GuardianActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Deferred to the context-available callback because the component is not ready while the
    // constructor runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the locked check
    // stops two threads from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Guard keeps repeated context callbacks from injecting twice.
    if (injected) {
      return;
    }
    // Set before injecting, so a re-entrant call made during injection also returns early.
    injected = true;
    ((GuardianActivity_GeneratedInjector) generatedComponent()).injectGuardianActivity(UnsafeCasts.<GuardianActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own default factory, so view models requested without an explicit
    // factory can be built with injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
