/*
 * Deprecated Retrofit interface grouping contact, group, QR code and shared key endpoints. Contact
 * and group calls address their target by a numeric id in the path, most group changes return a
 * GroupMutation.Response, and QR code calls pass ScanRequest messages back and forth. Every method
 * carries the x-lanvovo-uid header.
 */
package com.lanvovo.android.service;

import com.lanvovo.broker.KeyProtos;
import com.lanvovo.protocol.ContactsProto;
import com.lanvovo.protocol.Protos;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface OldContactService {

    /// Contacts:
    @GET("/api/2/contacts")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.ContactList> contacts(@Query("v") java.lang.Long lastUpdate);

    @GET("/api/{api}/contacts/network")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.ContactNetworkResponse> network(@Query("page") java.lang.Integer page);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/{contactId}/last_seen")
    Call<ContactsProto.ContactLastSeenResponse> lastSeen(@Path("contactId") long contactId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/{contactId}/accept")
    Call<ContactsProto.ContactList> acceptContact(@Path("contactId") long contactId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/{contactId}/block")
    Call<ContactsProto.ContactList> blockContact(@Path("contactId") long contactId);

    @GET("/api/{api}/contacts/{contact_id}")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.ContactList> contactById(@Path("contact_id") long contactId);

    /// Groups:
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/create")
    Call<ContactsProto.GroupMutation.Response> groupCreate(@Body ContactsProto.GroupMutation.Request payload);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/update")
    Call<ContactsProto.GroupMutation.Response> groupUpdate(@Path("group_id") long groupId,
                                                           @Body ContactsProto.GroupMutation.Request payload);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/leave")
    Call<ContactsProto.GroupMutation.Response> groupLeave(@Path("group_id") long groupId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/add_admins")
    Call<ContactsProto.GroupMutation.Response> groupAddAdmins(@Path("group_id") long groupId,
                                                              @Body ContactsProto.GroupMutation.Request payload);

    /**
     * Returns Call<Void>, so any response body is discarded, unlike the other group calls.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/pledge")
    Call<Void> groupPledge(@Path("group_id") long groupId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/update_avatar")
    Call<ContactsProto.GroupMutation.Response> groupUpdateAvatar(@Path("group_id") long groupId,
                                                                 @Body ContactsProto.User.UploadAvatarRequest avatar);

    /**
     * DELETE on the same path that groupUpdateAvatar posts to; only the HTTP verb separates
     * removing the avatar from setting it.
     */
    @DELETE("/api/{api}/group/{group_id}/update_avatar")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.GroupMutation.Response> groupDeleteAvatar(@Path("group_id") long groupId);

    @Headers({
            "x-lanvovo-uid: "
    })
    @POST("/api/{api}/group/{group_id}/update_anyone_can_add")
    Call<ContactsProto.GroupMutation.Response> updateAnyoneCanAdd(@Path("group_id") long groupId,
                                                                  @Body Protos.BooleanValue state);

    /// QR Codes:
    @GET("/api/{api}/qrcode/my_contact")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanRequest> retrieveMyContactQRCode();

    @POST("/api/{api}/qrcode/my_contact/revoke")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanRequest> revokeMyContactQRCode();

    /**
     * Returns the raw image bytes as a ResponseBody, which the caller must close.
     */
    @GET("/api/{api}/qrcode/my_contact.png")
    @Headers("x-lanvovo-uid: ")
    Call<ResponseBody> myContactQrCodeImageData();

    @GET("/api/{api}/qrcode/group/{groupId}")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanRequest> retrieveGroupLink(@Path("groupId") long groupId);

    @POST("/api/{api}/qrcode/group/{groupId}/revoke")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanRequest> revokeGroupLink(@Path("groupId") long groupId);

    /**
     * Posts a ScanRequest, the same type the QR retrieval and revoke calls return, and receives a
     * ScanResponse.
     */
    @POST("/api/{api}/qrcode/scan")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanResponse> scanQR(@Body ContactsProto.QRCode.ScanRequest scanPayload);

    // Message Keys:
    @POST("/api/{api}/keys/{contact_id}/retrieve")
    @Headers("x-lanvovo-uid: ")
    Call<KeyProtos.SharedKey.Response> retrieveSharedKey(@Body KeyProtos.SharedKey.Request payload,
                                                         @Path("contact_id") long contactId);
}
