/*
 * Supplies ErrorInterceptor instances for dependency injection. get asks the Context and EventBus
 * providers for fresh values on every call and passes them to newInstance, which calls the
 * constructor directly. create only wraps the two providers.
 */
package com.lanvovo.nucleus.android.interceptors;

import android.content.Context;

import com.lanvovo.tompoes.util.EventBus;

import javax.inject.Provider;

public final class ErrorInterceptor_Factory implements Provider<ErrorInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public ErrorInterceptor_Factory(
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // Nothing is cached here, so each call yields a new interceptor.
    return newInstance(contextProvider.get(), eventBusProvider.get());
  }

  public static ErrorInterceptor_Factory create(
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new ErrorInterceptor_Factory(contextProvider, eventBusProvider);
  }

  public static ErrorInterceptor newInstance(Context context, EventBus eventBus) {
    return new ErrorInterceptor(context, eventBus);
  }
}
