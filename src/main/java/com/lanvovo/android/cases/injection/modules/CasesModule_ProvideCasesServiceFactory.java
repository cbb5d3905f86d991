/*
 * Obtains the CasesService by calling the given CasesModule with a Retrofit instance, then rejects
 * a null result through Dagger's checkNotNullFromProvides; the class is abstract and keeps no
 * state.
 */
package com.lanvovo.android.cases.injection.modules;

import com.lanvovo.android.cases.service.CasesService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class CasesModule_ProvideCasesServiceFactory implements Provider<CasesService> {
  public static CasesService provideCasesService(CasesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCasesService(retrofit));
  }
}
