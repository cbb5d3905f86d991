/*
 * Three Retrofit POSTs: retrieveMessages sends an Ack body with every receive request and gets an
 * EnvelopeList, while batchRead and sendMessage return Void.
 */
package com.lanvovo.nucleus.android.proto.services;

import com.lanvovo.protocol.nano.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Message send, read and long-poll receive endpoints with nano bodies. */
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
