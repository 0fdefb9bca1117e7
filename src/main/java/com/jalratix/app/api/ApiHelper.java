package com.jalratix.app.api;

public class ApiHelper {

    static {
        // Runs once on first use of the class, before either native method can be called.
        System.loadLibrary("util");
    }

    // Auth header value, supplied by the native library
    public static native String get();

    // Base URL of the API, supplied by the native library
    public static native String iad();
}
