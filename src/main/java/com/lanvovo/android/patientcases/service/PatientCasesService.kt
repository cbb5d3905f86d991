/*
 * Declares the Retrofit suspend endpoints for listing, reading, creating and editing patient
 * cases, and for paging a conversation's history, all exchanging protobuf message types. Calls
 * that return a Response wrapper leave status checks to the caller. retrieveCaseHeader and
 * retrieveCaseView return the body directly, so Retrofit reports a non-2xx reply by throwing from
 * the suspend call instead.
 */
package com.lanvovo.android.patientcases.service

import com.lanvovo.protocol.HistoryProtos
import com.lanvovo.protocol.PatientCasesProto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for patient cases. Every call sends the x-lanvovo-uid header with an empty
 * value in the annotation, so any real value has to be supplied elsewhere at request time.
 */
interface PatientCasesService {

    /**
     * The wrapped body can be null on an unsuccessful reply, so callers should check isSuccessful
     * before reading it.
     */
    @Headers(value = ["x-lanvovo-uid: "])
    @GET("/api/1/patient_cases/headers")
    suspend fun getPatientCaseHeaders(): Response<PatientCasesProto.PatientCaseHeaderList>

    @Headers(value = ["x-lanvovo-uid: "])
    @GET("/api/1/patient_cases/{caseId}/header")
    suspend fun retrieveCaseHeader(@Path("caseId") caseId: String): PatientCasesProto.PatientCaseHeader

    @Headers(value = ["x-lanvovo-uid: "])
    @GET("/api/1/patient_cases/{caseId}")
    suspend fun retrieveCaseView(@Path("caseId") caseId: String): PatientCasesProto.PatientCaseViewResponse

    /**
     * beforeTs is a non-null String, so the query parameter is sent on every call and the server
     * sees it as text.
     */
    @Headers(value = ["x-lanvovo-uid: "])
    @GET("/api/1/history/conversations/{conversationId}")
    suspend fun getPatientCaseHistory(
        @Path("conversationId") conversationId: String,
        @Query("beforeTs") beforeTs: String
    ): Response<HistoryProtos.HistoryMessages>

    @Headers(value = ["x-lanvovo-uid: "])
    @POST("/api/1/patient_cases")
    suspend fun createPatientCase(
        @Body request: PatientCasesProto.CreatePatientCase.Request
    ): Response<PatientCasesProto.CreatePatientCase.Response>

    @Headers(value = ["x-lanvovo-uid: "])
    @PUT("/api/1/patient_cases/{patientCaseId}")
    suspend fun updatePatientCase(
        @Path("patientCaseId") caseId: String,
        @Body request: PatientCasesProto.UpdatePatientCaseDetails.Request
    ): Response<PatientCasesProto.UpdatePatientCaseDetails.Response>

    /**
     * Adding and removing participants share the same path and request type, so only the verb
     * differs: POST adds and PUT removes.
     */
    @Headers(value = ["x-lanvovo-uid: "])
    @POST("/api/1/patient_cases/{patientCaseId}/participants")
    suspend fun addPatientCaseParticipants(
        @Path("patientCaseId") caseId: String,
        @Body request: PatientCasesProto.UpdatePatientCaseParticipants.Request
    ): Response<Void>

    /**
     * Response<Void> carries only the status and headers, so success is judged from the status
     * code alone.
     */
    @Headers(value = ["x-lanvovo-uid: "])
    @PUT("/api/1/patient_cases/{patientCaseId}/participants")
    suspend fun removePatientCaseParticipants(
        @Path("patientCaseId") caseId: String,
        @Body request: PatientCasesProto.UpdatePatientCaseParticipants.Request
    ): Response<Void>
}
