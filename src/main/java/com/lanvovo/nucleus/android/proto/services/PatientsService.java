/*
 * Retrofit calls for patients: archive and unarchive take a contact id in the path and return
 * Void, while invites are created, read, resent and deleted by invite id. Every method declares
 * the user header.
 */
package com.lanvovo.nucleus.android.proto.services;

import com.lanvovo.protocol.nano.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Patient chats and the invitations that start them, with nano bodies. */
public interface PatientsService {
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/patients/{contact_id}/archive")
    Call<Void> archive(@Path("contact_id") long contactId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/patients/{contact_id}/unarchive")
    Call<Void> unarchive(@Path("contact_id") long contactId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/patients/invite")
    Call<Protos.Patient.Invite.Response> invite(@Body Protos.Patient.Invite.Request request);

    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/patients/invite/{invite_id}")
    Call<Protos.Patient.Invite.Response> retrieveInviteInfo(@Path("invite_id") long id);

    /**
     * Sends a Request body together with the invite id in the path; both invite and resend answer
     * with an Invite.Response.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/patients/invite/{invite_id}/resend")
    Call<Protos.Patient.Invite.Response> resendInvite(@Body Protos.Patient.Invite.Request request, @Path("invite_id") long id);

    /**
     * A DELETE with only the id in the path and a Void reply.
     */
    @Headers("x-lanvovo-uid: ")
    @DELETE("/api/{api}/patients/invite/{invite_id}")
    Call<Void> deleteInvite(@Path("invite_id") long id);
}
