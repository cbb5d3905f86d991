/*
 * Dagger module that gives the app one CasesService instance, created from the injected Retrofit.
 */
package com.lanvovo.android.cases.injection.modules

import com.lanvovo.android.cases.service.CasesService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CasesModule {

    @Singleton
    @Provides
    fun provideCasesService(retrofit: Retrofit): CasesService {
        return retrofit.create(CasesService::class.java)
    }
}
