/*
 * Retrofit calls without the user header: request a verification code, check a security key,
 * recover, register, authenticate a second factor and download history. Each posts a nano request
 * and returns its nano response.
 */
package com.lanvovo.nucleus.android.proto.services;

import com.lanvovo.protocol.nano.HistoryProtos;
import com.lanvovo.protocol.nano.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Registration and recovery endpoints with nano bodies; they run before the user header exists. */
public interface RegistrationService {
    @POST("/api/{api}/register/request_code")
    Call<Protos.Registration.VerificationCodeResponse> requestVerificationCode(@Body Protos.Registration.VerificationCodeRequest body);

    @POST("/api/{api}/account/check_security_key")
    Call<Protos.Recovery.SecurityKeyCheckResponse> checkSecurityKey(@Body Protos.Recovery.SecurityKeyCheckRequest body);

    @POST("/api/{api}/account/recover")
    Call<Protos.Recovery.RecoveryResponseV2> recoverAccount(@Body Protos.Recovery.RecoverRequestV2 body);

    @POST("/api/{api}/account/register")
    Call<Protos.Registration.Response> register(@Body Protos.Registration.Request body);

    @POST("/api/{api}/account/multi_factor/authenticate")
    Call<Protos.MultiFactorAuth.Response> authenticate(@Body Protos.MultiFactorAuth.Request body);

    /**
     * Posts no body and receives a HistoryUploadRequest, the message type
     * AccountService.startVerification uploads.
     */
    @POST("/api/{api}/account/download_history")
    Call<HistoryProtos.HistoryUploadRequest> downloadHistory();
}
