/*
 * Declares the Retrofit endpoints for workflow tasks and for uploading and listing documents. Each
 * returns a raw body call, which fetch runs synchronously and turns into a string.
 */
package com.ixsafen.api.client

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The identity-verification server's REST API; bodies are JSON read with [jsonParserInstance]. */
internal interface IxsafenApi {
    @GET("workflow_runs/{runId}/tasks/current")
    fun getCurrentTask(@Path("runId") runId: String): Call<ResponseBody>

    @POST("workflow_runs/{runId}/tasks/{taskId}/complete")
    fun completeTask(@Path("runId") runId: String, @Path("taskId") taskId: String, @Body body: RequestBody): Call<ResponseBody>

    @Multipart
    @POST("documents")
    fun uploadDocument(@Part("type") type: RequestBody, @Part file: MultipartBody.Part): Call<ResponseBody>

    @GET("documents/supported")
    fun getSupportedDocuments(): Call<ResponseBody>
}

/** Runs the call and returns its body; an HTTP error status throws [HttpException]. */
internal fun Call<ResponseBody>.fetch(): String {
    val response = execute()
    // Any status outside 200 to 299 throws, so callers only ever see successful bodies.
    if (!response.isSuccessful) throw HttpException(response)
    // A successful response without a body, such as a 204, yields an empty string.
    return response.body()?.string().orEmpty()
}
