/*
 * Fetches an external URL with OkHttp and turns the callback into a suspending call. Responses
 * whose Content-Type contains "pdf" are read fully and become a JavaScript snippet that carries
 * the bytes as base64. Any other response is closed and reported as UrlSuccess. Network and read
 * failures resume with a failed Result instead of throwing.
 */
package com.ixsafen.hosted.web.module.externallink

import android.util.Base64

import java.io.IOException
import java.net.URL

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class HostedWebModuleExternalLinkRepositoryImpl(
    private val okHttpClient: OkHttpClient
) : HostedWebModuleExternalLinkRepository {

    override suspend fun fetchExternalLink(url: URL): Result<HostedWebModuleExternalLinkResult> =
        suspendCancellableCoroutine { continuation ->
            val request = Request.Builder().url(url).build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(Result.failure(IOException("Failed to retrieve PDF bytes")))
                }

                override fun onResponse(call: Call, response: Response) {
                    // A missing header becomes an empty string, so that response takes the URL
                    // branch.
                    val contentType = response.header("Content-Type").orEmpty()
                    // A substring match, so "application/pdf" and similar values select the PDF
                    // branch.
                    if (contentType.contains("pdf")) {
                        val byteArray = try {
                            response.body?.bytes()
                        } catch (e: IOException) {
                            continuation.resume(Result.failure(IOException("Failed to retrieve PDF bytes")))
                            // Returning here stops the continuation from being resumed a second
                            // time below.
                            return
                        }
                        if (byteArray != null) {
                            // The PDF is handed to the web page as base64 and loaded there
                            val base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                            continuation.resume(Result.success(PdfSuccess(jsCode = "var pdfBase64 = '$base64';loadPDF('cors');")))
                        } else {
                            continuation.resume(Result.failure(IOException("Failed to retrieve PDF bytes")))
                        }
                    } else {
                        // The body is never read on this path, so it is closed to release the
                        // connection.
                        response.close()
                        continuation.resume(Result.success(UrlSuccess))
                    }
                }
            })
            continuation.invokeOnCancellation {
                // This cancels every queued and running call on the client's dispatcher, not only
                // this request.
                okHttpClient.dispatcher.cancelAll()
            }
        }
}
