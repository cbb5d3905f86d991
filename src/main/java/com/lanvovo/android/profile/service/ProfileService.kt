/*
 * Retrofit interface of suspend calls for account, contact profile, QR code and verification
 * endpoints. Calls that return Response give the caller the HTTP status, and a non-2xx reply comes
 * back as a Response. Calls that return a protobuf message directly throw Retrofit's HttpException
 * on a non-2xx reply. Response<Void> calls read only the status, with no body.
 */
package com.lanvovo.android.profile.service

import com.lanvovo.protocol.ContactsProto.QRCode
import com.lanvovo.protocol.ContactsProto.User
import com.lanvovo.protocol.Protos.AdjustParams
import com.lanvovo.protocol.Protos.MultiFactorAuth
import com.lanvovo.protocol.Protos.Verification.MedicalRegistrationResult
import com.lanvovo.protocol.Protos.Verification.IxsafenResult
import com.lanvovo.protocol.Protos.Verification.StartRequest
import com.lanvovo.protocol.Protos.Verification.StartResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileService {
    @POST("/api/{api}/account/accept_dl_tnc")
    @Headers("x-lanvovo-uid: ")
    suspend fun acceptDlTnc(): Response<Void>

    @POST("/api/{api}/account/adjust")
    suspend fun sendAdjustInfo(@Body request: AdjustParams): Response<Void>

    /**
     * Returns the scan payload for the user's own contact QR code. The revoke call below returns
     * the same message type.
     */
    @GET("/api/{api}/qrcode/my_contact")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveMyContactQRCode(): QRCode.ScanRequest

    @POST("/api/{api}/qrcode/my_contact/revoke")
    @Headers("x-lanvovo-uid: ")
    suspend fun revokeMyContactQRCode(): QRCode.ScanRequest

    /**
     * Overloaded with the parameterless version below. This one fills contact_id in the path and
     * fetches that contact's profile, while the other fetches the signed-in account's profile.
     */
    @GET("/api/{api}/contacts/{contact_id}/profile")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveUserProfile(@Path("contact_id") contactId: Long): User.Profile

    @GET("/api/{api}/account/profile")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveUserProfile(): User.Profile

    @POST("/api/{api}/qrcode/scan")
    @Headers("x-lanvovo-uid: ")
    suspend fun scanQR(@Body request: QRCode.ScanRequest): Response<QRCode.ScanResponse>

    @POST("/api/{api}/account/verification/medical")
    @Headers("x-lanvovo-uid: ")
    suspend fun verifyMedicalRegistration(@Body result: MedicalRegistrationResult): Response<Void>

    /**
     * Like sendAdjustInfo, this call declares no x-lanvovo-uid header.
     */
    @POST("/api/{api}/account/multi_factor/authenticate")
    suspend fun authenticate(@Body request: MultiFactorAuth.Request): Response<MultiFactorAuth.Response>

    /**
     * Both flags are sent as query parameters next to the protobuf body. For example,
     * forceBrisatra = true and forceMedical = false add force_brisatra=true&force_medical=false.
     */
    @POST("/api/{api}/account/start_verification")
    @Headers("x-lanvovo-uid: ")
    suspend fun startVerification(
        @Body request: StartRequest,
        @Query("force_brisatra") forceBrisatra: Boolean,
        @Query("force_medical") forceMedical: Boolean
    ): Response<StartResponse>

    @POST("/api/{api}/account/verification/ixsafen")
    @Headers("x-lanvovo-uid: ")
    suspend fun postIxsafenResults(@Body request: IxsafenResult): Response<Void>
}
