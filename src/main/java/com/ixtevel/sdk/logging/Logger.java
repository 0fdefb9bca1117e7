/*
 * Writes SDK log messages to logcat under the "VideoSdk" tag and appends the same text to a
 * per-day file under external storage, but only while the SDK configuration reports logging as
 * enabled. Each public level method first drops null or empty messages, then hands writeToFile the
 * text with a level prefix.
 */
package com.ixtevel.sdk.logging;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.ixtevel.sdk.config.SdkConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Logger {

    /**
     * Info lines reach the file without a prefix, so only warning and error lines carry one.
     */
    public static void logInfo(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (SdkConfig.getInstance().isLoggingEnabled()) {
            Log.d("VideoSdk", message);
            writeToFile(message);
        }
    }

    public static void logWarning(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (SdkConfig.getInstance().isLoggingEnabled()) {
            Log.w("VideoSdk", message);
            writeToFile("Warning: " + message);
        }
    }

    public static void logError(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (SdkConfig.getInstance().isLoggingEnabled()) {
            Log.e("VideoSdk", message);
            writeToFile("Error: " + message);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static void writeToFile(String message) {
        // The date picks the file name, so each calendar day gets its own file. A single S prints
        // milliseconds unpadded, so 7 ms shows as ".7" and 345 ms as ".345".
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String currentTime = new SimpleDateFormat("HH:mm:ss.S").format(Calendar.getInstance().getTime());
        File file = new File(Environment.getExternalStorageDirectory() + "/videosdk/log-" + currentDate + ".txt");

        // Starts true so an existing file skips creation; when the file is missing,
        // createNewFile's result decides, and an IOException also stops the write.
        boolean fileExists = true;

        if (!file.exists()) {
            try {
                // Creates the videosdk folder on first use; its result is ignored, and a failure
                // surfaces through createNewFile throwing or returning false.
                file.getParentFile().mkdirs();
                fileExists = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                fileExists = false;
            }
        }

        if (!fileExists) {
            return;
        }

        // Append mode keeps earlier lines from the same day. The writer is closed even when a write
        // fails.
        try (BufferedWriter buf = new BufferedWriter(new FileWriter(file, true))) {
            // Each entry is one line of the form "time: message".
            buf.append(currentTime).append(": ").append(message);
            buf.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
