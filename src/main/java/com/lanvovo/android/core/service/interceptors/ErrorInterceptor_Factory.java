/*
 * Supplies ErrorInterceptor instances for dependency injection. get() takes a LanvovoRepository
 * from the wrapped provider and passes it to newInstance, so every call builds a new interceptor.
 * create wraps a provider in a factory, and newInstance builds an interceptor directly from a
 * repository.
 */
package com.lanvovo.android.core.service.interceptors;

import com.lanvovo.android.repository.LanvovoRepository;

import javax.inject.Provider;

public final class ErrorInterceptor_Factory implements Provider<ErrorInterceptor> {
  private final Provider<LanvovoRepository> lanvovoRepositoryProvider;

  public ErrorInterceptor_Factory(Provider<LanvovoRepository> lanvovoRepositoryProvider) {
    this.lanvovoRepositoryProvider = lanvovoRepositoryProvider;
  }

  @Override
  public ErrorInterceptor get() {
    return newInstance(lanvovoRepositoryProvider.get());
  }

  public static ErrorInterceptor_Factory create(
      Provider<LanvovoRepository> lanvovoRepositoryProvider) {
    return new ErrorInterceptor_Factory(lanvovoRepositoryProvider);
  }

  public static ErrorInterceptor newInstance(LanvovoRepository lanvovoRepository) {
    return new ErrorInterceptor(lanvovoRepository);
  }
}
