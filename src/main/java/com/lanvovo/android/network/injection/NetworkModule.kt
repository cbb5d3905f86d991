/*
 * Provides NetworkService as a singleton built from the injected Retrofit instance, so every
 * injection site shares one generated service proxy.
 */
package com.lanvovo.android.network.injection

import com.lanvovo.android.network.service.NetworkService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun provideNetworkService(retrofit: Retrofit): NetworkService =
        retrofit.create(NetworkService::class.java)

}
