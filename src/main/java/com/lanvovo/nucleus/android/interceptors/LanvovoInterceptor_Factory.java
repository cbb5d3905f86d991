/*
 * create wraps a Context provider, and get reads the context from it and hands it to newInstance,
 * which calls the constructor. The factory keeps no interceptor of its own, so each get builds a
 * separate one.
 */
package com.lanvovo.nucleus.android.interceptors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider that creates a new LanvovoInterceptor from the current context on each get().
 */
public final class LanvovoInterceptor_Factory implements Provider<LanvovoInterceptor> {
  private final Provider<Context> contextProvider;

  public LanvovoInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanvovoInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static LanvovoInterceptor_Factory create(Provider<Context> contextProvider) {
    return new LanvovoInterceptor_Factory(contextProvider);
  }

  public static LanvovoInterceptor newInstance(Context context) {
    return new LanvovoInterceptor(context);
  }
}
