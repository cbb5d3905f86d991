/*
 * Retrofit interface describing account endpoints; each method returns an unexecuted Call that the
 * caller runs with execute or enqueue. Every path begins with a slash, so Retrofit resolves it
 * from the root of the base URL's host, dropping any path the base URL carries. Bodies are
 * protocol message types, and methods typed Call<Void> discard any response body.
 */
package com.lanvovo.android.service;

import com.lanvovo.protocol.ContactsProto;
import com.lanvovo.protocol.HistoryProtos;
import com.lanvovo.protocol.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Account endpoints. Calls marked with the x-lanvovo-uid header carry the user's identity. Bootstrap
 * runs without it, so it can run before that identity is set.
 */
public interface AccountService {
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/update")
    Call<Void> update(@Body Protos.Registration.UpdateRequest body);

    /**
     * retrieveInstallationStatus below reuses this method's Bootstrap.Request type as its body.
     */
    @POST("/api/{api}/bootstrap")
    Call<Protos.Bootstrap.Response> bootstrap(@Body Protos.Bootstrap.Request body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/enable_history")
    Call<Void> enableHistory(@Body HistoryProtos.HistoryUploadRequest body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/request_verification_email")
    Call<Void> requestVerificationEmail(@Body ContactsProto.User.EditEmailRequest body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/request_verification_email")
    Call<Void> requestVerificationEmail();

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/push_settings")
    Call<Void> pushSettings(@Body Protos.PushSetting.Request body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/profile")
    Call<ContactsProto.User.Profile> updateUserProfile(@Body ContactsProto.User.UpdateProfileRequest body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/profile/association/{association_id}")
    Call<ContactsProto.User.Profile> updateUserProfileItem(@Path("association_id") Integer associationId, @Body ContactsProto.User.AssociationView.Item body);

    /**
     * key_version is bound from the Long argument, and Retrofit rejects a null path value when it
     * builds the request.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/{key_version}/status/confirm")
    Call<Void> confirmInstallationStatus(@Body ContactsProto.User.InstallationStatus body, @Path("key_version") Long keyVersion);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/{key_version}/status")
    Call<ContactsProto.User.InstallationStatus> retrieveInstallationStatus(@Body Protos.Bootstrap.Request body, @Path("key_version") Long keyVersion);

    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/account/profile")
    Call<ContactsProto.User.Profile> retrieveUserProfile();
}
