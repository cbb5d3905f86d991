/*
 * Deprecated Retrofit interface for message exchange: it receives envelopes by posting an Ack,
 * sends a single envelope, and marks a batch as read. All three calls carry the x-lanvovo-uid
 * header.
 */
package com.lanvovo.android.service;

import com.lanvovo.protocol.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

@Deprecated
public interface ConversationService {
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/messages/receive")
    Call<Protos.EnvelopeList> retrieveMessages(@Body Protos.Ack ack);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/messages/batch_read")
    Call<Void> batchRead(@Body Protos.BatchRead.Request payload);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/messages/send")
    Call<Void> sendMessage(@Body Protos.Envelope messageData);

}
