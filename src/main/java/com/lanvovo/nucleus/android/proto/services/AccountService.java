/*
 * Retrofit interface whose methods each return a Call that does nothing until execute or enqueue
 * runs it; bodies are nano protobuf classes, so the Retrofit instance needs a converter for them.
 * Every method except bootstrap declares the user header through @Headers. Methods returning
 * Call<Void> report success only through the HTTP status.
 */
package com.lanvovo.nucleus.android.proto.services;

import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.HistoryProtos;
import com.lanvovo.protocol.nano.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Account endpoints with nano bodies; bootstrap runs before the user's identity is set. */
public interface AccountService {
    @POST("/api/{api}/bootstrap")
    Call<Protos.Bootstrap.Response> bootstrap(@Body Protos.Bootstrap.Request body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/update")
    Call<Void> update(@Body Protos.Registration.UpdateRequest body);

    /** Uploads the message history that web access starts from. */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/enable_history")
    Call<Void> startVerification(@Body HistoryProtos.HistoryUploadRequest body);

    /**
     * Shares its path with the next method: this overload sends an EditEmailRequest body, while
     * the other posts with no body.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/request_verification_email")
    Call<Void> requestVerificationEmail(@Body ContactsProto.User.EditEmailRequest body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/request_verification_email")
    Call<Void> requestVerificationEmail();

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/push_settings")
    Call<Void> pushSettings(@Body Protos.PushSetting.Request body);

    /**
     * The no-argument form reads the profile at the account path; the overload below takes a
     * contact id and reads from the contacts path.
     */
    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/account/profile")
    Call<ContactsProto.User.Profile> retrieveUserProfile();

    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/contacts/{contact_id}/profile")
    Call<ContactsProto.User.Profile> retrieveUserProfile(@Path("contact_id") Long contactId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/profile")
    Call<ContactsProto.User.Profile> updateUserProfile(@Body ContactsProto.User.UpdateProfileRequest body);

    /**
     * association_id is a primitive long, so it cannot be null; the body is a single
     * AssociationView.Item and the reply is the whole Profile.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/profile/association/{association_id}")
    Call<ContactsProto.User.Profile> updateUserProfileItem(@Path("association_id") long associationId, @Body ContactsProto.User.AssociationView.Item body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/{key_version}/status")
    Call<ContactsProto.User.InstallationStatus> retrieveInstallationStatus(@Body Protos.Bootstrap.Request body, @Path("key_version") Long keyVersion);

    /**
     * Takes an InstallationStatus body, the type retrieveInstallationStatus returns, under the
     * same key_version path form.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/{key_version}/status/confirm")
    Call<Void> confirmInstallationStatus(@Body ContactsProto.User.InstallationStatus body, @Path("key_version") Long keyVersion);

    /**
     * GET and POST share this path and both answer with a PersistentSettingsResponse; the POST
     * sends a NotificationSettingRequest.
     */
    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/account/persistent_settings")
    Call<Protos.PersistentSettingsResponse> retrievePersistentSettings();

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/account/persistent_settings")
    Call<Protos.PersistentSettingsResponse> updatePersistentSettings(@Body Protos.NotificationSettingRequest body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/feature/override")
    Call<Void> featureOverride(@Body Protos.Bootstrap.ModifyFeatureRequest body);
}
