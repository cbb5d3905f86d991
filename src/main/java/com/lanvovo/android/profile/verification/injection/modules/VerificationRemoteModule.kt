/*
 * Dagger module that binds VerificationRemoteRepository to VerificationRemoteRepositoryImpl, built
 * from the injected ClientServiceFactory.
 */
package com.lanvovo.android.profile.verification.injection.modules

import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.profile.verification.data.repository.VerificationRemoteRepository
import com.lanvovo.android.profile.verification.data.repository.VerificationRemoteRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object VerificationRemoteModule {

    @Provides
    @Singleton
    fun provideVerificationRemoteRepository(clientServiceFactory: ClientServiceFactory): VerificationRemoteRepository {
        return VerificationRemoteRepositoryImpl(clientServiceFactory)
    }
}
