package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for the push service's instance id (not rebuilt here): the token of this installation
 * is made once, at the first call, and kept for the life of the process.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
