/*
 * Gives Dagger one Retrofit-generated PatientCasesService, built from the Retrofit instance the
 * graph already provides.
 */
package com.lanvovo.android.patientcases.injection.modules

import com.lanvovo.android.patientcases.service.PatientCasesService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class PatientCasesModule {

    @Provides
    @Singleton
    fun providePatientCasesService(retrofit: Retrofit): PatientCasesService {
        // Singleton scope means this runs once per component, so every injection point shares one
        // proxy.
        return retrofit.create(PatientCasesService::class.java)
    }

}
