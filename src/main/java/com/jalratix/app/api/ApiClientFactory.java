/*
 * Builds the Retrofit ApiService on an OkHttp client with 45-second connect, read and write
 * timeouts. Bodies are converted with Gson and results are returned as RxJava Observables. The
 * base URL is read once from the native ApiHelper.iad() when the class loads.
 */
package com.jalratix.app.api;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class ApiClientFactory {

    private static final String baseUrl = ApiHelper.iad();

    ApiService createService(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(45L, TimeUnit.SECONDS);
        builder.readTimeout(45L, TimeUnit.SECONDS);
        builder.writeTimeout(45L, TimeUnit.SECONDS);

        // Order matters: each request gets the auth header and then the stored cookies before it
        // is sent, and on the way back ReceivedCookieInterceptor saves any new Set-Cookie values.
        builder.addInterceptor(new AuthHeaderInterceptor());
        builder.addInterceptor(new ReceivedCookieInterceptor(context));
        builder.addInterceptor(new CookieAttachInterceptor(context));

        return new Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build()
                .create(ApiService.class);
    }
}
