/*
 * Logs the URL and headers of each request before it is forwarded, then logs the response. The
 * request is passed on unchanged.
 */
package com.lanvovo.android.core.service.interceptors

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * This interceptor logs API requests with their headers and the responses
 */
@Singleton
class LogInterceptor
    @Inject
    constructor() : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            Timber.d(">>> ${request.url} with headers: ${request.headers}")
            val response = chain.proceed(request)
            // OkHttp's Response toString covers the protocol, status code, message and URL, but
            // not the body.
            Timber.d("<<< $response")
            return response
        }
    }
