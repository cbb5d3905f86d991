/*
 * One Retrofit POST that sends a Search.Request with the user header and returns a Call of
 * Search.Response.
 */
package com.lanvovo.nucleus.android.proto.services;

import com.lanvovo.protocol.nano.ContactsProto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Blocking form of the contact search. */
public interface OldSearchService {
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/search")
    Call<ContactsProto.Search.Response> search(@Body ContactsProto.Search.Request request);
}
