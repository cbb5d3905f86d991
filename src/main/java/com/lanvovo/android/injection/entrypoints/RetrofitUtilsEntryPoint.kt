/*
 * Hilt entry point that supplies the set of OkHttp interceptors.
 */
package com.lanvovo.android.injection.entrypoints

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RetrofitUtilsEntryPoint {
    /**
     * Returns a Dagger set multibinding, so the set holds every Interceptor contributed to it.
     */
    fun interceptors(): Set<Interceptor>
}
