/*
 * Provider for ClientServiceFactory: get asks the wrapped provider for a Context and builds a new
 * instance through newInstance. The retrofit field is not set here and is filled in separately.
 */
package com.lanvovo.android;

import android.content.Context;

import javax.inject.Provider;

public final class ClientServiceFactory_Factory implements Provider<ClientServiceFactory> {
  private final Provider<Context> contextProvider;

  public ClientServiceFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientServiceFactory get() {
    return newInstance(contextProvider.get());
  }

  public static ClientServiceFactory newInstance(Context context) {
    return new ClientServiceFactory(context);
  }
}
