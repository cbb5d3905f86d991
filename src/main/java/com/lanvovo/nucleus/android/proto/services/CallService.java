/*
 * Two Retrofit calls around a video call: startVideoCall returns a StartResponse, while
 * endVideoCall returns Void, so only its HTTP status shows whether it succeeded.
 */
package com.lanvovo.nucleus.android.proto.services;

import com.lanvovo.protocol.nano.Protos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Video call endpoints. Only start carries the user header; end is sent without it.
 */
public interface CallService {

    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/video/start")
    Call<Protos.VideoCall.StartResponse> startVideoCall(@Body Protos.VideoCall.StartRequest body);

    @POST("/api/{api}/video/end")
    Call<Void> endVideoCall(@Body Protos.VideoCall.EndRequest body);
}
