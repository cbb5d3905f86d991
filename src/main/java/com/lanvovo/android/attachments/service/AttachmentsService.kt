/*
 * Retrofit calls that post an attachment as a protobuf request and suspend until the protobuf
 * response arrives; one overload targets a given attachment id and the other the collection.
 */
package com.lanvovo.android.attachments.service

import com.lanvovo.protocol.AttachmentsProto
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AttachmentsService {

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/attachments/{attachment_id}")
    suspend fun uploadAttachment(
        @Body request: AttachmentsProto.AttachmentUpload.Request,
        @Path("attachment_id") attachmentId: Long
    ): AttachmentsProto.AttachmentUpload.Response

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/attachments")
    suspend fun uploadAttachment(
        @Body request: AttachmentsProto.AttachmentUpload.Request
    ): AttachmentsProto.AttachmentUpload.Response

}
