// Stand-in for Firebase Instance ID: no push server here; the token is made once per process.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            // Never null here, whereas Firebase's getToken returns null until a token arrives.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
