/*
 * Deprecated Retrofit interface with two overloads that upload an attachment using the same
 * request and response types. One posts to the collection path, and the other posts to a path
 * carrying an attachment id.
 */
package com.lanvovo.android.service;

import com.lanvovo.protocol.AttachmentsProto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface OldAttachmentsService {

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/attachments/{attachment_id}")
    Call<AttachmentsProto.AttachmentUpload.Response> uploadAttachment(@Body AttachmentsProto.AttachmentUpload.Request body,
                                                                      @Path("attachment_id") long attachmentId);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/attachments")
    Call<AttachmentsProto.AttachmentUpload.Response> uploadAttachment(@Body AttachmentsProto.AttachmentUpload.Request body);
}
