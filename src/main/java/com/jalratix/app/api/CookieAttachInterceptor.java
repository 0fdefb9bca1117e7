/*
 * Adds each stored cookie as its own Cookie header before the request is sent. It reads
 * CookieStore again on every call, so cookies saved from the previous response are used.
 */
package com.jalratix.app.api;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashSet;

public class CookieAttachInterceptor implements Interceptor {
    private Context context;

    public CookieAttachInterceptor(Context context){
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request.Builder builder = chain.request().newBuilder();
            HashSet<String> cookies = new CookieStore(context).getCookies();
            // Null means nothing has been saved yet, and the request goes out without cookies.
            if (cookies != null) {
                for (String cookie : cookies) {
                    builder.addHeader("Cookie", cookie);
                }
            }
            return chain.proceed(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
