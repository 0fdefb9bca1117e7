/*
 * Posts an impression report as JSON to a fixed backend endpoint without blocking the caller.
 * sendImpression serializes the request with Gson, sets the User-Agent header when one is given,
 * and enqueues the call on a freshly built OkHttp client. The outcome is only logged through
 * Logger, from OkHttp's callback thread, together with the time elapsed since just before
 * enqueueing.
 */
package com.ixtevel.sdk.network;

import com.ixtevel.sdk.logging.Logger;
import com.ixtevel.sdk.model.ImpressionRequest;
import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ImpressionSender {

    /**
     * A new client with 60-second connect, write and read timeouts is built on every send, so
     * calls share no connection pool or dispatcher.
     */
    private static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static void sendImpression(ImpressionRequest impressionRequest, String userAgent) {
        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient httpClient = createClient();
        // Final so the callback's error branch can log the exact body that was sent.
        final String json = new Gson().toJson(impressionRequest);
        RequestBody reqBody = RequestBody.create(contentType, json);
        Request.Builder builder = new Request.Builder()
                .url("https://video.sdkbackend.example/apiv1/av/impression?os=android")
                .post(reqBody);
        Logger.logInfo("Requesting POST https://video.sdkbackend.example/apiv1/av/impression?os=android");
        Logger.logInfo("With body " + new Gson().toJson(impressionRequest));
        // With a null agent, OkHttp's own default User-Agent stays in place.
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        Request request = builder.build();
        final long startTime = System.currentTimeMillis();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Logger.logWarning(e.getMessage());
                Logger.logWarning("Unable to send an impression");
                final long endTime = System.currentTimeMillis();
                final long duration = endTime - startTime;
                Logger.logInfo("Request finished in " + duration + " ms");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                // Any 2xx code counts as success; other codes, such as 404 or 500, log the sent
                // body and the reply as warnings. string() reads the whole body and closes it.
                if (responseCode >= 200 && responseCode < 300) {
                    Logger.logInfo("Impression was sent successfully");
                    Logger.logInfo("Response code: " + responseCode);
                    Logger.logInfo("Response body: " + response.body().string());
                } else {
                    Logger.logWarning("Unable to send an impression");
                    Logger.logWarning("Request body: " + json);
                    Logger.logWarning("Response code: " + responseCode);
                    Logger.logWarning("Response body: " + response.body().string());
                }
                final long endTime = System.currentTimeMillis();
                final long duration = endTime - startTime;
                Logger.logInfo("Request finished in " + duration + " ms");
            }
        });
    }
}
