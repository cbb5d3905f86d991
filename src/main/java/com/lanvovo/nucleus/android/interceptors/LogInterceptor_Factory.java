/*
 * Provides LogInterceptor objects for injection: get takes the current Context from the wrapped
 * provider and passes it to newInstance, which calls the constructor. create builds the factory
 * around that provider, and nothing is cached, so each get yields a new interceptor.
 */
package com.lanvovo.nucleus.android.interceptors;

import android.content.Context;

import javax.inject.Provider;

public final class LogInterceptor_Factory implements Provider<LogInterceptor> {
  private final Provider<Context> contextProvider;

  public LogInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static LogInterceptor_Factory create(Provider<Context> contextProvider) {
    return new LogInterceptor_Factory(contextProvider);
  }

  public static LogInterceptor newInstance(Context context) {
    return new LogInterceptor(context);
  }
}
