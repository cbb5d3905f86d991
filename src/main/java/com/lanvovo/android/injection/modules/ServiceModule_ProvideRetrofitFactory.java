/*
 * Static helper that asks a ServiceModule for a Retrofit instance built from the given Context. A
 * null result raises NullPointerException rather than being passed on.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ServiceModule_ProvideRetrofitFactory implements Provider {
  public static Retrofit provideRetrofit(ServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context));
  }
}
