/*
 * A Retrofit declaration of a suspending GET.
 */
package lib.sdk.core.documents.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The masking templates of the licence's documents, in the user's language. */
interface MaskingTemplateApi {
    /**
     * Retrofit leaves out a null licence id query or a null Authorization header.
     */
    @GET("masking-templates")
    suspend fun getMaskingTemplates(
        @Query("licence_id") licenceId: String?,
        @Header("Authorization") token: String?,
        @Query("language") language: String,
    ): List<Any?>?
}
