/*
 * Supplies a PatientCasesService from a PatientCasesModule and a Retrofit instance through a
 * static method, rejecting a null result with Dagger's checkNotNullFromProvides.
 */
package com.lanvovo.android.patientcases.injection.modules;

import com.lanvovo.android.patientcases.service.PatientCasesService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class PatientCasesModule_ProvidePatientCasesServiceFactory implements Provider<PatientCasesService> {
  public static PatientCasesService providePatientCasesService(PatientCasesModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePatientCasesService(retrofit));
  }
}
