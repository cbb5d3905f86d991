/*
 * Declares a Retrofit suspend call that sends a DELETE for one promotion id and returns the
 * bodiless response.
 */
package com.lanvovo.android.promotion.service

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Path

interface PromotionService {

    @Headers("x-lanvovo-uid: ")
    @DELETE("/api/1/promotion/{promotionId}")
    suspend fun dismissPromotionCard(@Path("promotionId") promotionId: String): Response<Void>
}
