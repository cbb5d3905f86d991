/*
 * Builds a NetworkService by handing a Retrofit instance to the supplied NetworkModule. Only the
 * static method is usable, since the class is abstract.
 */
package com.lanvovo.android.network.injection;

import com.lanvovo.android.network.service.NetworkService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideNetworkServiceFactory implements Provider<NetworkService> {
  /**
   * Dagger's Preconditions throws NullPointerException when the module returns null, so callers
   * never receive a null service.
   */
  public static NetworkService provideNetworkService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkService(retrofit));
  }
}
