/*
 * Supplies LanvovoInterceptor instances for dependency injection. get() asks the wrapped provider
 * for a Context on every call and builds a new interceptor with it through newInstance. create
 * wraps a provider, and newInstance builds an interceptor from a given Context.
 */
package com.lanvovo.android.core.service.interceptors;

import android.content.Context;

import javax.inject.Provider;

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
