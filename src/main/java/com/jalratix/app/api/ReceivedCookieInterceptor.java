package com.jalratix.app.api;

import android.content.Context;

import d.ac;
import d.u;

import java.io.IOException;
import java.util.HashSet;

public class ReceivedCookieInterceptor implements u {

    private Context context;

    public ReceivedCookieInterceptor(Context context){
        this.context = context;
    }

    @Override
    public ac intercept(a_2 chain) throws IOException {
        ac originalResponse = chain.a(chain.a());
        try {
            // Only responses with Set-Cookie change the store, and then the whole stored set is
            // replaced, not merged.
            if (!originalResponse.a("Set-Cookie").isEmpty()) {
                HashSet<String> cookies = new HashSet<>();

                for (String header : originalResponse.a("Set-Cookie")) {
                    cookies.add(header);
                }
                new CookieStore(context).setCookies(cookies);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalResponse;
    }
}
