/*
 * Saves the Set-Cookie headers of each response into CookieStore and returns the response
 * unchanged.
 */
package com.jalratix.app.api;

import android.content.Context;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashSet;

public class ReceivedCookieInterceptor implements Interceptor {

    private Context context;

    public ReceivedCookieInterceptor(Context context){
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        try {
            // A response without Set-Cookie keeps the stored cookies; headers a=1 and b=2 replace
            // them with a set of two, and equal values collapse into one.
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                HashSet<String> cookies = new HashSet<>();

                for (String header : originalResponse.headers("Set-Cookie")) {
                    cookies.add(header);
                }
                new CookieStore(context).setCookies(cookies);
            }
        } catch (Exception e) {
            // Storage errors are logged and swallowed, so the caller still gets the response.
            e.printStackTrace();
        }
        return originalResponse;
    }
}
