package com.jalratix.app.api;

import android.content.Context;

import d.aa;
import d.ac;
import d.u;

import java.io.IOException;
import java.util.HashSet;

public class CookieAttachInterceptor implements u {
    private Context context;

    public CookieAttachInterceptor(Context context){
        this.context = context;
    }

    @Override
    public ac intercept(a_2 chain) throws IOException {
        try {
            aa.a_2 builder = chain.a().e();
            // The stored set is read on every request; null means no cookies have been saved yet.
            HashSet<String> preferences = new CookieStore(context).getCookies();
            if (preferences != null) {
                for (String cookie : preferences) {
                    // Called once for each stored value, under the name Cookie.
                    builder.b("Cookie", cookie);
                }
            }
            return chain.a(builder.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
