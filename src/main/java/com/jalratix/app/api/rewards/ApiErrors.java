package com.jalratix.app.api.rewards;

import android.content.Context;

import retrofit2.HttpException;

import java.io.IOException;

public class ApiErrors {

    // Reads the numeric error code from the HTTP error body; -1 if there is none.
    public static int parseErrorCode(Throwable error, Context context) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;

            try {
                // Expects the error body to be a bare integer, so a body of "403" yields 403. Any
                // other text, or a failed read, yields -1.
                return Integer.parseInt(httpException.response().errorBody().string());
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
    }
}
