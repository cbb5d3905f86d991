package com.lanvovo.nucleus.android.interceptors;

import android.content.Context;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Logs each request's url and header names before it is sent and the response after it returns.
 * Header values are not logged, as they include the auth signature when this runs after AuthInterceptor.
 */
@Singleton
public class LogInterceptor extends BaseInterceptor {

    @Inject
    public LogInterceptor(Context context) {
        super(context);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        Timber.d(">>> " + request.url() + " with headers: " + request.headers().names());
        final Response response = chain.proceed(request);
        Timber.d("<<< " + response);
        return response;
    }


}
