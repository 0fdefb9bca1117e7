package com.jalratix.app.api;

import android.content.Context;

import d.x;

import f.s;

import java.util.concurrent.TimeUnit;

public class ApiClientFactory {

    /**
     * Read once when the class loads and reused for every service built.
     */
    private static final String apiKey = ApiHelper.iad();

    ApiService createService(Context context) {
        x.a_2 builder = new x.a_2();
        builder.a(45L, TimeUnit.SECONDS);
        builder.b(45L, TimeUnit.SECONDS);
        builder.c(45L, TimeUnit.SECONDS);

        // Every client gets all three interceptors, so each request carries cookies stored from
        // earlier responses.
        builder.a(new AuthHeaderInterceptor());
        builder.a(new ReceivedCookieInterceptor(context));
        builder.a(new CookieAttachInterceptor(context));

        return new s.a_2()
                .a(f.b.a.a_2.a())
                .a(f.a.a.e_2.a())
                .a(apiKey)
                .a(builder.a())
                .a()
                .a(ApiService.class);
    }
}
