/*
 * Rewrites each request's URL so the configured API version replaces "{api}", and adds an
 * Accept-Language header from the default locale. It also adds a User-Agent header carrying the
 * build number and the device SDK level.
 */
package com.lanvovo.android.core.service.interceptors

import android.content.Context
import android.os.Build
import com.lanvovo.android.R
import com.lanvovo.android.util.LanvovoUtils
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class LanvovoInterceptor @Inject constructor(
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()

        val apiVersion = context.resources.getInteger(R.integer.server_api_version).toString()
        // "{api}", plain or percent-encoded, is replaced with the configured API version; the rest of the URL is kept as encoded.
        newRequest.url(request.url.toString().replace("%7Bapi%7D", apiVersion, ignoreCase = true).replace("{api}", apiVersion))

        val acceptLanguage = LanvovoUtils.localeToBcp47Language(Locale.getDefault())
        // addHeader appends, so an Accept-Language header already on the request is kept alongside
        // this one.
        newRequest.addHeader("Accept-Language", acceptLanguage)

        // For SDK 34 this gives "Lanvovo/18235 Android/34". The number must match buildNumber in
        // AuthInterceptor's signature header.
        val userAgent =
            "Lanvovo/18235 Android/" + Build.VERSION.SDK_INT

        newRequest.addHeader("User-Agent", userAgent)

        return chain.proceed(newRequest.build())
    }
}
