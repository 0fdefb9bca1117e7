/*
 * Sets the Raven-Auth header on every request to the value of the native ApiHelper.get(),
 * replacing any value already there, and keeps the method and body unchanged.
 */
package com.jalratix.app.api;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder()
                .header("Raven-Auth", ApiHelper.get())
                .method(original.method(), original.body());

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
