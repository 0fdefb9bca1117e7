package com.ixtevel.sdk.network;

import com.ixtevel.sdk.logging.Logger;
import com.ixtevel.sdk.model.ImpressionRequest;
import com.google.gson.Gson;

import d.aa;
import d.ab;
import d.ac;
import d.e_2;
import d.f_2;
import d.v;
import d.x;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ImpressionSender {

    private static x createClient() {
        return new x.a_2()
                .a(60, TimeUnit.SECONDS)
                .c(60, TimeUnit.SECONDS)
                .b(60, TimeUnit.SECONDS)
                .a();
    }

    /**
     * The outcome is only logged and never reported back to the caller.
     */
    public static void sendImpression(ImpressionRequest impressionRequest, String userAgent) {
        v contentType = v.b("application/json; charset=utf-8");
        x httpClient = createClient();
        // Kept final so the non-2xx branch inside the callback can log the exact body that was
        // sent.
        final String json = new Gson().toJson(impressionRequest);
        ab reqBody = ab.a(contentType, json);
        aa.a_2 builder = new aa.a_2()
                .a("https://video.sdkbackend.example/apiv1/av/impression?os=android")
                .a(reqBody);
        Logger.logInfo("Requesting POST https://video.sdkbackend.example/apiv1/av/impression?os=android");
        Logger.logInfo("With body " + new Gson().toJson(impressionRequest));
        // The header is set only for a non-null agent; otherwise none is added here.
        if (userAgent != null) {
            builder.a("User-Agent", userAgent);
        }
        aa request = builder.a();
        // Taken just before the call so both callbacks report elapsed time from this point.
        final long startTime = System.currentTimeMillis();
        httpClient.a(request).a(new f_2() {
            @Override
            public void a(e_2 call, IOException e) {
                e.printStackTrace();
                Logger.logWarning(e.getMessage());
                Logger.logWarning("Unable to send an impression");
                final long endTime = System.currentTimeMillis();
                final long duration = endTime - startTime;
                Logger.logInfo("Request finished in " + duration + " ms");
            }

            @Override
            public void a(e_2 call, ac response) throws IOException {
                int responseCode = response.c();
                // Only 2xx counts as delivered; any other code also logs the request body.
                if (responseCode >= 200 && responseCode < 300) {
                    Logger.logInfo("Impression was sent successfully");
                    Logger.logInfo("Response code: " + responseCode);
                    Logger.logInfo("Response body: " + response.h().f());
                } else {
                    Logger.logWarning("Unable to send an impression");
                    Logger.logWarning("Request body: " + json);
                    Logger.logWarning("Response code: " + responseCode);
                    Logger.logWarning("Response body: " + response.h().f());
                }
                final long endTime = System.currentTimeMillis();
                final long duration = endTime - startTime;
                Logger.logInfo("Request finished in " + duration + " ms");
            }
        });
    }
}
