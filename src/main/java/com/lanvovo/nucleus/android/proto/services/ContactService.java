/*
 * Retrofit interface for the contact graph: fetching and acting on contacts, changing groups, QR
 * code links, address book upload, chat requests and shared message keys. Every method declares
 * the user header. Ids in paths are primitive longs, so none can be null. Contact actions mostly
 * answer with a ContactList and group changes with a GroupMutation.Response, so the caller gets
 * the server's resulting state without a second request. Each Call stays inert until execute or
 * enqueue runs it.
 */
package com.lanvovo.nucleus.android.proto.services;

import com.lanvovo.broker.nano.KeyProtos$SharedKey$Request;
import com.lanvovo.broker.nano.KeyProtos$SharedKey$Response;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Contact, group, QR code, address book and shared-key endpoints with nano bodies. */
public interface ContactService {

    /// Contacts:
    @GET("/api/2/contacts")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.ContactList> contacts(@Query("v") java.lang.Long lastUpdate);

    /**
     * A POST with no body; the contact is named only by the path id, and the reply is a
     * ContactLastSeenResponse.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/{contactId}/last_seen")
    Call<ContactsProto.ContactLastSeenResponse> lastSeen(@Path("contactId") long contactId);

    /**
     * accept and block answer with a ContactList rather than Void, so the contacts come back as
     * the server returns them after the change.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/{contactId}/accept")
    Call<ContactsProto.ContactList> acceptContact(@Path("contactId") long contactId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/{contactId}/block")
    Call<ContactsProto.ContactList> blockContact(@Path("contactId") long contactId);

    /**
     * Uses the same ContactList type as the full list, here holding what the server returns for
     * one contact id.
     */
    @GET("/api/{api}/contacts/{contact_id}")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.ContactList> contactById(@Path("contact_id") long contactId);

    /// Groups:
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/create")
    Call<ContactsProto.GroupMutation.Response> groupCreate(@Body ContactsProto.GroupMutation.Request payload);

    /**
     * groupUpdate, groupAddAdmins, groupAddParticipants and groupRemoveParticipants all send a
     * GroupMutation.Request and differ only by path, so one request type carries several
     * operations.
     */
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
     * Returns Void, unlike the other group calls, so no group state comes back.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/pledge")
    Call<Void> groupPledge(@Path("group_id") long groupId);

    /**
     * Update and delete share one path and differ by HTTP method: POST sends an
     * UploadAvatarRequest body, and DELETE below sends none.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/update_avatar")
    Call<ContactsProto.GroupMutation.Response> groupUpdateAvatar(@Path("group_id") long groupId,
                                                                 @Body ContactsProto.User.UploadAvatarRequest avatar);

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

    /**
     * Answers with the same ScanRequest type as retrieveMyContactQRCode.
     */
    @POST("/api/{api}/qrcode/my_contact/revoke")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanRequest> revokeMyContactQRCode();

    @GET("/api/{api}/qrcode/group/{groupId}")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanRequest> retrieveGroupLink(@Path("groupId") long groupId);

    /**
     * Its body is a ScanRequest, the type the retrieve and revoke calls return, and it answers
     * with a ScanResponse.
     */
    @POST("/api/{api}/qrcode/scan")
    @Headers("x-lanvovo-uid: ")
    Call<ContactsProto.QRCode.ScanResponse> scanQR(@Body ContactsProto.QRCode.ScanRequest scanPayload);

    // Message Keys:
    @POST("/api/{api}/keys/{contact_id}/retrieve")
    @Headers("x-lanvovo-uid: ")
    Call<KeyProtos$SharedKey$Response> retrieveSharedKey(@Body KeyProtos$SharedKey$Request payload,
                                                         @Path("contact_id") long contactId);

    /**
     * Void reply; the contact is named only by the path id.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/{contact_id}/request")
    Call<Void> sendChatRequest(@Path("contact_id") long contactId);

    /**
     * The whole address book goes up as one Request body, and only the HTTP status comes back.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/address_book")
    Call<Void> addressBook(@Body Protos.AddressBook.Request body);

    /**
     * Participants travel in the GroupMutation.Request body and the group in the path; removal
     * below uses the same shape.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/add_participants")
    Call<ContactsProto.GroupMutation.Response> groupAddParticipants(@Path("group_id") long groupId,
                                                                    @Body ContactsProto.GroupMutation.Request payload);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/group/{group_id}/remove_participants")
    Call<ContactsProto.GroupMutation.Response> groupRemoveParticipants(@Path("group_id") long groupId,
                                                                       @Body ContactsProto.GroupMutation.Request payload);
}
