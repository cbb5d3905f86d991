/*
 * Provides the networking bindings: a singleton Retrofit built by RetrofitUtils with a protobuf
 * converter, a standalone protobuf Converter.Factory, four OkHttp interceptors added to a
 * multibound set, and a SearchService created from that Retrofit.
 */
package com.lanvovo.android.injection.modules

import android.content.Context

import com.lanvovo.android.core.service.interceptors.AuthInterceptor
import com.lanvovo.android.core.service.interceptors.ErrorInterceptor
import com.lanvovo.android.core.service.interceptors.LogInterceptor
import com.lanvovo.android.core.service.interceptors.LanvovoInterceptor
import com.lanvovo.android.search.service.SearchService
import com.lanvovo.android.util.io.RetrofitUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

import javax.inject.Singleton

import okhttp3.Interceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    @Singleton
    @Provides
    fun provideRetrofit(
        @ApplicationContext context: Context
    ): Retrofit {
        return RetrofitUtils(context).createRetrofitBuilder(ProtoConverterFactory.create()).build()
    }

    @Singleton
    @Provides
    fun provideConverterFactory(): Converter.Factory {
        // This is a separate ProtoConverterFactory instance, not the one registered on the
        // Retrofit above.
        return ProtoConverterFactory.create()
    }

    @ElementsIntoSet
    @Provides
    fun provideInterceptors(
        lanvovoInterceptor: LanvovoInterceptor,
        logInterceptor: LogInterceptor,
        authInterceptor: AuthInterceptor,
        errorInterceptor: ErrorInterceptor
    ): Set<@JvmSuppressWildcards Interceptor> {
        return setOf(lanvovoInterceptor, logInterceptor, authInterceptor, errorInterceptor)
    }

    @Singleton
    @Provides
    fun provideSearchService(retrofit: Retrofit): SearchService =
        retrofit.create(SearchService::class.java)
}
