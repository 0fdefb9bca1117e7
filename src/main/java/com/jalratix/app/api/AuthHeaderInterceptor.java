package com.jalratix.app.api;

import d.aa;
import d.ac;
import d.u;

import java.io.IOException;

public class AuthHeaderInterceptor implements u {

    @Override
    public ac intercept(a_2 chain) throws IOException {
        aa original = chain.a();

        // Raven-Auth is fetched from the native library on every request, not cached.
        aa.a_2 requestBuilder = original.e()
                .a("Raven-Auth", ApiHelper.get())
                .a(original.b(), original.d());

        aa request = requestBuilder.a();
        return chain.a(request);
    }
}
