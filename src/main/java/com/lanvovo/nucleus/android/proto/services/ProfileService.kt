/*
 * Declares Retrofit suspend endpoints that take and return protobuf messages for account
 * verification and for fetching or revoking the user's contact QR code. The verification calls
 * return a Response wrapper, so callers check the HTTP status themselves. The QR calls return the
 * decoded message directly, so Retrofit throws on a non-success status instead of returning.
 */
package com.lanvovo.nucleus.android.proto.services

import com.lanvovo.protocol.nano.ContactsProto
import com.lanvovo.protocol.nano.Protos
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call sends an empty "x-lanvovo-uid" header, and every path holds an {api} segment that no
 * parameter here fills.
 */
interface ProfileService {
 /**
  * The two query flags go out as "true" or "false" on every call, and they travel alongside the
  * protobuf body.
  */
 @POST("/api/{api}/account/start_verification")
 @Headers("x-lanvovo-uid: ")
 suspend fun startVerification(
  @Body request: Protos.Verification.StartRequest,
  @Query("force_brisatra") forceBrisatra: Boolean,
  @Query("force_medical") forceMedical: Boolean
 ): Response<Protos.Verification.StartResponse>

 @POST("/api/{api}/account/verification/brisatra")
 @Headers("x-lanvovo-uid: ")
 suspend fun postBrisatraResults(@Body request: Protos.Verification.BrisatraResult) : Response<Void>

 @POST("/api/{api}/account/verification/medical")
 @Headers("x-lanvovo-uid: ")
 suspend fun verifyMedicalRegistration(@Body result: Protos.Verification.MedicalRegistrationResult) : Response<Void>

 /**
  * Even though this is a GET, it returns a ScanRequest message rather than an image.
  */
 @GET("/api/{api}/qrcode/my_contact")
 @Headers("x-lanvovo-uid: ")
 suspend fun retrieveMyContactQRCode(): ContactsProto.QRCode.ScanRequest

 @POST("/api/{api}/qrcode/my_contact/revoke")
 @Headers("x-lanvovo-uid: ")
 suspend fun revokeMyContactQRCode(): ContactsProto.QRCode.ScanRequest
}
