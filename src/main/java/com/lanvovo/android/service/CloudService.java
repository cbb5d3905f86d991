/*
 * Retrofit interface for a cloud file archive and its sessions. It lists stored and pending
 * entries, uploads an entry and then its data chunk by chunk number, downloads chunks as raw
 * bytes, and authorizes, claims or deletes sessions.
 */
package com.lanvovo.android.service;

import com.lanvovo.protocol.AttachmentsProto;
import com.lanvovo.protocol.Protos;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CloudService {

    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/cloud/directory")
    Call<AttachmentsProto.FilesArchive> listCloudDirectory();

    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/cloud/pending")
    Call<AttachmentsProto.FilesArchive> listCloudPending();

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/cloud/entry/{id}")
    Call<Void> uploadCloud(@Body AttachmentsProto.FilesArchive.Entry body, @Path("id") String id);

    /**
     * The chunk number is a path segment, so each chunk is its own POST to a distinct URL under
     * the entry id.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/cloud/entry/{id}/{chunk}")
    Call<Void> uploadCloudData(@Body AttachmentsProto.FilesArchive.ChunkUpload body, @Path("id") String id, @Path("chunk") int chunk);

    /**
     * Returns the raw ResponseBody without conversion; the caller must close it to release the
     * connection.
     */
    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/cloud/entry/{id}/{chunk}")
    Call<ResponseBody> downloadCloudEntry(@Path("id") String id, @Path("chunk") int chunk);

    @Headers("x-lanvovo-uid: ")
    @GET("/api/{api}/cloud/session")
    Call<Protos.Cloud.SessionList> getCloudSessions();

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/cloud/session/{session_id}/authorize")
    Call<Void> authorizeCloudSessionId(@Path("session_id") String sessionId, @Body Protos.Cloud.SessionKeyExchange body);

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/cloud/session/{session_id}/authorize-claim")
    Call<Void> authorizeClaim(@Path("session_id") String sessionId, @Body Protos.Cloud.SessionKeyExchange body);

    @Headers("x-lanvovo-uid: ")
    @DELETE("/api/{api}/cloud/session/{session_id}")
    Call<Void> deleteCloudSession(@Path("session_id") String sessionId);

    /**
     * This overload puts an access token in the path next to the session id and sends no
     * x-lanvovo-uid header, unlike the overload above.
     */
    @DELETE("/api/{api}/cloud/session/{session_id}/{access_token}")
    Call<Void> deleteCloudSession(@Path("session_id") String sessionId, @Path("access_token") String accessToken);

    @DELETE("/api/{api}/cloud/entry/{id}")
    @Headers("x-lanvovo-uid: ")
    Call<Void> deleteCloudEntry(@Path("id") String id);
}
