/*
 * Declares Retrofit endpoints for chat messages. Each suspend call POSTs one protobuf message and
 * returns the raw Response, so callers must check the HTTP status themselves. Only
 * retrieveMessages carries a body, an EnvelopeList.
 */
package com.lanvovo.android.chat.service

import com.lanvovo.protocol.Protos
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChatService {

    @POST("/api/{api}/messages/batch_read")
    @Headers("x-lanvovo-uid: ")
    suspend fun batchRead(@Body batchRequest: Protos.BatchRead.Request): Response<Void>

    @POST("/api/{api}/messages/send")
    @Headers("x-lanvovo-uid: ")
    suspend fun sendMessage(@Body envelope: Protos.Envelope): Response<Void>

    @POST("/api/{api}/messages/receive")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveMessages(@Body ack: Protos.Ack): Response<Protos.EnvelopeList>

}
