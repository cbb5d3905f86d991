/*
 * Declares Retrofit endpoints for surveys and HTML views. Each is a suspend call, so callers must
 * run it from a coroutine. Each returns a MiscProto message, so the Retrofit instance needs a
 * converter that can decode those types. Every method sends the x-lanvovo-uid header declared on
 * it.
 */
package com.lanvovo.android.service

import com.lanvovo.protocol.MiscProto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LanvovoService {
    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/survey/{survey_id}")
    suspend fun fetchSurvey(
        @Path("survey_id") surveyId: String
    ): MiscProto.Surveys.SurveyData

    /**
     * Posts to the fetched survey's path plus /answer, with the request encoded as the body.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/survey/{survey_id}/answer")
    suspend fun submitSurveyAnswer(
        @Path("survey_id") surveyId: String,
        @Body request: MiscProto.Surveys.SurveyAnswerRequest
    ): MiscProto.Surveys.SurveyAnswerResponse

    /**
     * dark goes out as a query flag, so true turns the path into ...?dark=true.
     */
    @Headers("x-lanvovo-uid: ")
    @GET("/api/1/htmlview/{segment1}/{segment2}")
    suspend fun fetchHtmlView(
        @Path("segment1") segment1: String,
        @Path("segment2") segment2: String,
        @Query("dark") dark: Boolean
    ): MiscProto.HTMLView

    /**
     * Uses the same segment1, segment2 and dark as fetchHtmlView, appends /action to the path and
     * adds a request body.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/1/htmlview/{segment1}/{segment2}/action")
    suspend fun performHtmlViewAction(
        @Path("segment1") segment1: String,
        @Path("segment2") segment2: String,
        @Query("dark") dark: Boolean,
        @Body request: MiscProto.HtmlViewAction.Request
    ): MiscProto.HtmlViewAction.Response
}
