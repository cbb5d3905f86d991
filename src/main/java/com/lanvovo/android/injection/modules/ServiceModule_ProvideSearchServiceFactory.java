/*
 * Static helper that asks a ServiceModule for a SearchService built on the given Retrofit, so a
 * Retrofit must be available first. A null result raises NullPointerException.
 */
package com.lanvovo.android.injection.modules;

import com.lanvovo.android.search.service.SearchService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ServiceModule_ProvideSearchServiceFactory implements Provider {
  public static SearchService provideSearchService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchService(retrofit));
  }
}
