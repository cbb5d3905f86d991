/*
 * Declares suspending Retrofit calls that exchange protobuf messages for contact lookup, address
 * book upload, chat requests, group links and group membership changes.
 */
package com.lanvovo.android.contacts.service

import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every call carries an empty x-lanvovo-uid header and an {api} path segment that no parameter
 * fills, so both must be supplied outside these declarations.
 */
interface ContactService {

    /**
     * A contact id is passed in, but the result is parsed as a whole ContactList; since the return
     * type is not wrapped in Response, a non-2xx status throws.
     */
    @GET("/api/{api}/contacts/{contact_id}")
    @Headers("x-lanvovo-uid: ")
    suspend fun contactById(@Path("contact_id") contactId: Long): ContactsProto.ContactList

    /**
     * Response<Void> leaves the body unread, and a non-2xx status does not throw, so the caller
     * must check isSuccessful.
     */
    @POST("/api/{api}/contacts/address_book")
    @Headers("x-lanvovo-uid: ")
    suspend fun addressBook(@Body addressBookRequest: Protos.AddressBook.Request): Response<Void>

    @POST("/api/{api}/contacts/{contact_id}/request")
    @Headers("x-lanvovo-uid: ")
    suspend fun sendChatRequest(@Path("contact_id") contactId: Long): Response<Void>

    /**
     * The body for the group link is parsed as a ScanRequest message.
     */
    @GET("/api/{api}/qrcode/group/{groupId}")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveGroupLink(@Path("groupId") groupId: Long): ContactsProto.QRCode.ScanRequest

    /**
     * Adding and removing participants use the same GroupMutation request and response types and
     * differ only in path.
     */
    @POST("/api/{api}/group/{group_id}/add_participants")
    @Headers("x-lanvovo-uid: ")
    suspend fun groupAddParticipants(
            @Path("group_id") groupId: Long,
            @Body groupMutationRequest: ContactsProto.GroupMutation.Request
    ): ContactsProto.GroupMutation.Response

    @POST("/api/{api}/group/{group_id}/remove_participants")
    @Headers("x-lanvovo-uid: ")
    suspend fun groupRemoveParticipants(
            @Path("group_id") groupId: Long,
            @Body groupMutationRequest: ContactsProto.GroupMutation.Request
    ): ContactsProto.GroupMutation.Response
}
