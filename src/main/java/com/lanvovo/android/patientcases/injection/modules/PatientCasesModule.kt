package com.lanvovo.android.patientcases.injection.modules

import com.lanvovo.android.patientcases.service.PatientCasesService

import javax.inject.Singleton

import retrofit2.Retrofit

class PatientCasesModule {

    /**
     * One Retrofit-created service instance is shared for the scope's lifetime.
     */
    @Singleton
    fun providePatientCasesService(retrofit: Retrofit): PatientCasesService {
        return retrofit.create(PatientCasesService::class.java)
    }

}
