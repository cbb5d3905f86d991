/*
 * Retrofit interface for the steps before and around sign-up: requesting a verification code,
 * checking an email or security key, registering, recovering an account, multi-factor
 * authentication, progress analytics and history download. None of its methods carries the
 * x-lanvovo-uid header, including the ones under /account.
 */
package com.lanvovo.android.service;

import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.HistoryProtos;
import com.lanvovo.protocol.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegistrationService {

    @POST("/api/{api}/register/request_code")
    Call<Protos.Registration.VerificationCodeResponse> requestVerificationCode(@Body Protos.Registration.VerificationCodeRequest body);

    @POST("/api/{api}/register/check_email")
    Call<Protos.CheckEmailResponse> checkEmail(@Body Protos.CheckEmailRequest body);

    @POST("/api/{api}/account/check_security_key")
    Call<Protos.Recovery.SecurityKeyCheckResponse> checkSecurityKey(@Body Protos.Recovery.SecurityKeyCheckRequest body);

    @POST("/api/{api}/account/recover")
    Call<Protos.Recovery.RecoveryResponseV2> recoverAccount(@Body Protos.Recovery.RecoverRequestV2 body);

    @POST("/api/{api}/account/register")
    Call<Protos.Registration.Response> register(@Body Protos.Registration.Request body);


    @POST("/api/{api}/account/multi_factor/authenticate")
    Call<Protos.MultiFactorAuth.Response> authenticate(@Body Protos.MultiFactorAuth.Request body);

    @POST("/api/{api}/analytics/registration")
    Call<Void> trackProgress(@Body AnalyticsProtos.Analytics.RegistrationProgress body);


    @POST("/api/{api}/account/download_history")
    Call<HistoryProtos.HistoryUploadRequest> downloadHistory();

}
